/*
 * Holds shared discovery screen state as LiveData seeded empty or false, with only toolbarTitle
 * reachable through the interface.
 */
package com.welmevik.devicediscovery.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DeviceDiscoveryViewModel : ViewModel(), IDeviceDiscoveryViewModel {
    override val toolbarTitle = MutableLiveData<String>("")
    val systemType = MutableLiveData("")
    val isWifiConnected = MutableLiveData(false)
    val isWifiReconfiguration = MutableLiveData(false)
}
