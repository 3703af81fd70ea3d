/*
 * Defines the data source contract for firmware updates. Its methods start status fetches, update
 * requests, local service searches and local device checks, and none of them return results
 * directly. Results, network state, upload progress and scanner state arrive through the LiveData
 * properties, which callers observe.
 */
package com.welmevik.featuredevicefirmware

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.response.FirmwareStatusResponse
import java.util.concurrent.CopyOnWriteArrayList

interface ICloudFirmwareUpdateRepository {
    fun fetchUpdateState(deviceIndexId: Int, serialNumber: String)
    fun requestUpdateCloudFirmware(deviceDescriptionId: Int, serialNumber: String)
    val deviceScannerState: MediatorLiveData<DeviceScanningManagerState>
    fun searchService(ipv4Address: String)
    /**
     * The CopyOnWriteArrayList lets observers iterate the list safely while it is being changed.
     */
    val serviceList: LiveData<CopyOnWriteArrayList<NsdServiceInfo>>
    val firmwareStatusObservable: MutableLiveData<FirmwareStatusResponse>
    val networkState: MutableLiveData<NetworkState>
    val uploadProgress: MutableLiveData<Int>
    fun checkForDeviceLocally(deviceIndexId: Int, serialNumber: String, ssid: String)
    fun updateCloudFirmware(deviceDescriptionId: Int, serialNumber: String)
}
