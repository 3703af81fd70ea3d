package com.welmevik.devicediscovery.utils.manager.wifi

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event

/**
 * Connection state is reported through the LiveData from getWifiConnectionStatus, not through
 * return values. connectNetwork must run before reconnect, which reuses the last configuration it
 * was given.
 */
interface IDeviceWifiManager {

    /**
     * Connect to the device with the WiFi configuration
     *
     * @param wifiConfigurationModel The WiFi configuration information for the device
     */
    fun connectNetwork(wifiConfigurationModel: WifiConfigurationQRCodeModel)

    /**
     * Disconnect from the device with the last WiFi configuration
     *
     */
    fun disconnectNetwork()

    /**
     * Reconnect to the device with the last WiFi configuration
     */
    fun reconnect()

    /**
     * Get the current SSID name that the device is connected to
     *
     * @return The WiFi SSID name
     */
    fun getNetworkSSID(): String

    /**
     * Get the connection status of the WiFi
     *
     * @return The connection status of the WiFi
     */
    fun getWifiConnectionStatus(): MutableLiveData<Event<DeviceWifiConnectionState>>
}
