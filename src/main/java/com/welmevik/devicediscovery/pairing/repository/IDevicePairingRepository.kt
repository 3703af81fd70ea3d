/*
 * Declares the pairing operations a view model drives and the LiveData it observes:
 * devicePairingState carries the resulting states and device holds the DeviceProps being paired.
 */
package com.welmevik.devicediscovery.pairing.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.devicediscovery.props.DeviceProps

interface IDevicePairingRepository {

    /**
     * Typed as MediatorLiveData, so implementations can merge other LiveData sources into this
     * state stream.
     */
    val devicePairingState: MediatorLiveData<DevicePairingState>
    fun validateConnectionString(connectionInfo: ConnectionInfoModel)
    fun continuePairing()
    fun fetchLocalIp(deviceModelId: String, serialNumber: String)
    val device: MutableLiveData<DeviceProps>
    fun validateOfflineToken(isReconfigurationPairing: Boolean)
    fun pairDevice(deviceProps: DeviceProps, isReconfigurationPairing: Boolean)
    fun scanDevices(isReconfigurationPairing: Boolean)
}
