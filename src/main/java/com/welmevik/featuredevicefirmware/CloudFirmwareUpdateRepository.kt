/*
 * Runs firmware-update and device-discovery network calls on background coroutines and publishes
 * the results through LiveData that observers read on the main thread. Each call does its request
 * on the IO dispatcher, then switches to Main to set values. deviceScannerState takes values from
 * two sources: the scanning manager's own state, and the result of a direct local-IP check.
 * Progress values come from polled status responses. A flag shared across polls lets a finished
 * download read as 100 rather than 0.
 */
package com.welmevik.featuredevicefirmware

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.devicediscovery.utils.manager.scanning.IDeviceScanningManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.FirmwareStatusResponse
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Values set on the main thread use the value setter; the one background update uses postValue.
 */
class CloudFirmwareUpdateRepository(
    val networkService: INetworkService,
    val localService: ILocalService,
    private val deviceScannerManager: IDeviceScanningManager
) : ICloudFirmwareUpdateRepository {
    /**
     * Holds the whole latest status response, for both the main device and slave requests.
     */
    private val mFirmwareState: MutableLiveData<FirmwareStatusResponse> = MutableLiveData()
    override val firmwareStatusObservable = mFirmwareState

    /**
     * Download or flash progress as a whole number taken from fwUpdateSubStatus, or the 0 or 100
     * fallback.
     */
    private val mUploadProgress: MutableLiveData<Int> = MutableLiveData()
    override val uploadProgress: MutableLiveData<Int>
        get() = mUploadProgress

    /**
     * Shared by requestUpdateCloudFirmware and updateCloudFirmware, so a value here does not say
     * which of the two calls produced it.
     */
    private val mNetworkState: MutableLiveData<NetworkState> = MutableLiveData()
    override val networkState: MutableLiveData<NetworkState>
        get() = mNetworkState

    /**
     * A MediatorLiveData so it can mirror the scanning manager and still be set directly by
     * checkForDeviceLocally.
     */
    override val deviceScannerState = MediatorLiveData<DeviceScanningManagerState>()
    /**
     * Set only after a poll in DOWNLOADING or FLASHING with a non-empty substatus; once set, it
     * stays true for the life of this instance.
     */
    private    var wasInDownLoadingState = false
    override val serviceList: LiveData<CopyOnWriteArrayList<NsdServiceInfo>> = deviceScannerManager.servicesList

    /**
     * Copies each scanning-manager state into deviceScannerState, so a later manager update
     * replaces a state set by the local check.
     */
    init {
        deviceScannerState.addSource(deviceScannerManager.deviceScanningState) {
            deviceScannerState.value = it
        }
    }

    /**
     * Results arrive through serviceList and deviceScannerState, not through a return value.
     */
    override fun searchService(localIp: String) = deviceScannerManager.discoverService()

    override fun checkForDeviceLocally(port: Int, localIp: String, deviceMiniPid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val baseUrl = if (port == 0) "https://$localIp:8888/" else "https://$localIp:$port/"
            localService.setUrl(baseUrl)
            // Posted from the IO thread, so it may land after the fetch has started.
            deviceScannerState.postValue(DeviceScanningManagerState.DISCOVERING)
            val result = localService.fetchDevice("", deviceMiniPid)
            // Only a 503 error maps to NO_DEVICES. Success or any other error code gives
            // DEVICE_FOUND_OVER_LOCAL_IP. Any other result type leaves the state at DISCOVERING.
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    deviceScannerState.value = DeviceScanningManagerState.DEVICE_FOUND_OVER_LOCAL_IP
                } else if (result is NetworkRequestResult.Error) {
                    deviceScannerState.value = when (result.errorCode) {
                        503 -> DeviceScanningManagerState.NO_DEVICES
                        else -> DeviceScanningManagerState.DEVICE_FOUND_OVER_LOCAL_IP
                    }
                }
            }
        }
    }

    override fun fetchUpdateState(slaveId: Int, deviceMiniPid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchCloudFirmwareUpdateStatus(deviceMiniPid)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success) {
                    // A slaveId of 0 reads progress from the top-level response fields; any other
                    // id reads it from the matching entry in slaves.
                    if(slaveId == 0) {
                        mFirmwareState.value = result.data
                        val status=result.data.fwUpdateStatus
                        val progress=result.data.fwUpdateSubStatus
                        // Once a download was seen, any later state counts as full progress
                        mUploadProgress.value =
                            if (progress.isNotEmpty()&&(status==FirmwareUpdateStates.FLASHING.value
                                        ||status==FirmwareUpdateStates.DOWNLOADING.value)) {
                                wasInDownLoadingState=true
                                // For example, status DOWNLOADING with substatus "42" publishes
                                // 42; a later poll in another state publishes 100.
                                progress.toInt()
                            }
                            else{
                                if(wasInDownLoadingState){
                                    100
                                }else{
                                    0
                                }
                            }
                    }
                    else{
                        mFirmwareState.value = result.data
                        // Takes the first slave whose slaveDeviceId matches.
                        val slaveData=result.data.slaves.find {
                            it.slaveDeviceId==slaveId
                        }
                        val status=slaveData?.fwUpdateStatus
                        val progress=slaveData?.fwUpdateSubStatus
                        // If no slave matches or its substatus is null, progress is left
                        // unchanged, though the firmware state above is still updated.
                        progress?.let {
                            mUploadProgress.value =
                                if (it.isNotEmpty()&&(status==FirmwareUpdateStates.FLASHING.value
                                            ||status==FirmwareUpdateStates.DOWNLOADING.value)) {
                                wasInDownLoadingState=true
                                it.toInt()
                            }
                            else{
                                if(wasInDownLoadingState){
                                    100
                                }else{
                                    0
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets mNetworkState to SUCCESS for a Success result or SuccessWithoutBody, and to
     * ERROR_LOADING for an Error; any other result leaves it as it was.
     */
    override fun requestUpdateCloudFirmware(slaveDeviceId: Int, deviceMiniPid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.requestUpdateCloudFirmware(slaveDeviceId, deviceMiniPid)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success || result == NetworkRequestResult.SuccessWithoutBody) {
                    mNetworkState.value = NetworkState.SUCCESS
                } else if (result is NetworkRequestResult.Error) {
                    mNetworkState.value = NetworkState.ERROR_LOADING
                }
            }
        }
    }

    /**
     * Maps results into mNetworkState the same way as requestUpdateCloudFirmware, but calls
     * networkService.updateCloudFirmware.
     */
    override fun updateCloudFirmware(slaveDeviceId: Int, deviceMiniPid: String) {
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.updateCloudFirmware(slaveDeviceId, deviceMiniPid)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.Success || result == NetworkRequestResult.SuccessWithoutBody) {
                    mNetworkState.value = NetworkState.SUCCESS
                } else if (result is NetworkRequestResult.Error) {
                    mNetworkState.value = NetworkState.ERROR_LOADING
                }
            }
        }
    }

}
