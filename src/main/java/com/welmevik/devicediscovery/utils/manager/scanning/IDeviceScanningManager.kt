package com.welmevik.devicediscovery.utils.manager.scanning

import androidx.lifecycle.MutableLiveData

import java.util.concurrent.CopyOnWriteArrayList

import android.net.nsd.NsdServiceInfo

/**
 * Both values are MutableLiveData, so callers can also write to them, not only observe.
 */
interface IDeviceScanningManager {
    val deviceScanningState: MutableLiveData<DeviceScanningManagerState>
    val servicesList: MutableLiveData<CopyOnWriteArrayList<NsdServiceInfo>>
    fun discoverService()
    fun stopDiscovering()
}
