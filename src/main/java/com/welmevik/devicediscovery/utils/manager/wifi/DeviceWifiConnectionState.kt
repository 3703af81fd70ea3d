package com.welmevik.devicediscovery.utils.manager.wifi

/**
 * The DeviceWifiConnectionState enum represents the state of a device's WiFi connection.
 */
enum class DeviceWifiConnectionState {
    /** Connection state after a QR code has been scanned. */
    WIFI_CONNECTION_AFTER_QR_SCANNING,
    /** Connection state after the WiFi information has been entered manually. */
    WIFI_CONNECTION_AFTER_MANUAL_ENTRY,
    /** State indicating that the WiFi connection is unavailable. */
    WIFI_CONNECTION_UNAVAILABLE,
    /** State indicating that the WiFi connection has been lost. */
    WIFI_CONNECTION_LOST
}
