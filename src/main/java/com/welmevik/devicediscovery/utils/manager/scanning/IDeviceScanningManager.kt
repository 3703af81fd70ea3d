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
    /**
     * When true, a scan offers the already paired devices it found rather than only the first one.
     */
    val scanForMyDevices: MutableLiveData<Boolean>
    fun discoverService()
    fun stopDiscovering()
}
