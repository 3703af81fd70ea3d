/*
 * Fetches a group's device list and a device's local IP through the network service on background
 * coroutines, then switches to the main thread to publish the results into LiveData holders.
 * Callers start a request and observe the holders for the outcome rather than getting a return
 * value. Each call launches its own coroutine, so overlapping calls can finish in any order.
 */
package com.welmevik.devicelist.repository

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.LocalIPResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListRepository(private val networkService: INetworkService) :
    IDeviceListRepository {
    /**
     * Only getDeviceList writes this state: LOADING before the request, then SUCCESS or
     * ERROR_LOADING once it finishes.
     */
    private val mRepositoryStates = MutableLiveData<NetworkState>()
    override val repositoryStates: MutableLiveData<NetworkState>
        get() = mRepositoryStates

    private val mLocalIpResponse = MutableLiveData<LocalIPResponse>()
    override val localIpResponse: MutableLiveData<LocalIPResponse>
        get() = mLocalIpResponse

    /**
     * Each successful fetch is posted wrapped in a new Event.
     */
    private val mDeviceListObserver = MutableLiveData<Event<List<CloudDevice>>>()
    override val deviceList: MutableLiveData<Event<List<CloudDevice>>>
        get() = mDeviceListObserver

    override fun getDeviceList(groupId: String) {
        // This is set synchronously with value, which LiveData only allows on the main thread, so
        // this method must be called from there.
        mRepositoryStates.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.Default) {
            val result = networkService.fetchDeviceList(groupId)
            withContext(Dispatchers.Main) {
                // Any result that is neither Success nor Error publishes nothing, and the state
                // stays at LOADING.
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mDeviceListObserver.postValue(Event(result.data))
                        mRepositoryStates.value = NetworkState.SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        mRepositoryStates.value = NetworkState.ERROR_LOADING
                    }
                    else -> {}
                }
            }
        }
    }

    override fun getLocalIp(deviceId: String) {
        Log.d("testWifiPairing::DeviceListRepository::getLocalIp()::", "deviceId:: $deviceId")
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.fetchForLocalIp(deviceId)
            withContext(Dispatchers.Main) {
                // A failed lookup still publishes a response built from fixed fallback values, so
                // observers receive an update for every call.
                if (result is NetworkRequestResult.Success) {
                    Log.d("testWifiPairing::DeviceListRepository::getLocalIp()::", "Status:: Success")
                    mLocalIpResponse.value = result.data
                } else {
                    Log.d("testWifiPairing::DeviceListRepository::getLocalIp()::", "Status:: Not Success")
                    mLocalIpResponse.value = LocalIPResponse("", 8888)
                }
            }
        }
    }
}
