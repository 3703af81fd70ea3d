/*
 * Contract for applying a scanned Wi-Fi configuration to a device and for joining or leaving that
 * network. Results come back through observable state rather than return values. repositoryStates
 * carries the outcome of an update and is exposed mutable. wifiConnectionStates carries connection
 * changes wrapped in Event.
 */
package com.welmevik.devicediscovery.wificonfiguration.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.qrcode.models.WifiConfigurationQRCodeModel
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.utils.manager.wifi.DeviceWifiConnectionState

interface IWifiConfigurationRepository {
    val repositoryStates: MutableLiveData<WiFiConfigurationRepositoryState>

    val wifiConnectionStates: LiveData<Event<DeviceWifiConnectionState>>

    fun updateWifiConfiguration(
        wifiConfiguration: WifiConfigurationQRCodeModel,
        deviceProps: DeviceProps?,
        isVerifyPairing: Boolean
    )

    fun connectNetwork(wifiConfiguration: WifiConfigurationQRCodeModel)

    fun disconnectNetwork()
}
