/*
 * Wi-Fi connection states for a device: joined via QR scan or manual entry, unavailable, or lost.
 */
package com.welmevik.devicediscovery.utils.manager.wifi

enum class DeviceWifiConnectionStates {
    WIFI_CONNECTION_AFTER_QR_SCANNING,
    WIFI_CONNECTION_AFTER_MANUAL_ENTRY,
    WIFI_CONNECTION_UNAVAILABLE,
    WIFI_CONNECTION_LOST
}
