/*
 * Fetches the firmware list from the network service on an IO coroutine and publishes both the
 * request state and the result through LiveData for observers. fetchAllFirmwareAsync sets LOADING
 * immediately and then posts either SUCCESS followed by the data or ERROR_LOADING.
 */
package com.welmevik.pro.representation.firmware.firmwarelist.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.response.FirmwareResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirmwareListRepository(private val networkService: INetworkService) :
    IFirmwareListRepository {
    /**
     *  should be only used to reflect network state
     */
    private val mNetworkState = MutableLiveData<NetworkState>()
    override val networkState: MutableLiveData<NetworkState> =
        mNetworkState
    private val mFirmwares = MutableLiveData<List<FirmwareResponse>>()
    override val firmwares: MutableLiveData<List<FirmwareResponse>> =
        mFirmwares

    /**
     *  request to fetch all firmwares from api
     *  and update the [mNetworkState] and [mFirmwares] properties accordingly
     */
    override fun fetchAllFirmwareAsync() {
        // setValue applies on the calling thread, so this method must be called from the main
        // thread, and the later updates from the IO thread use postValue instead.
        mNetworkState.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            when (val response =
                networkService.fetchAllFirmwareAsync()
            ) {
                is NetworkRequestResult.Success -> {
                    mNetworkState.postValue(NetworkState.SUCCESS)
                    mFirmwares.postValue(response.data)
                }
                is NetworkRequestResult.Error -> {
                    // On error the previous list stays in firmwares, and any result other than
                    // Success or Error leaves the state at LOADING.
                    mNetworkState.postValue(NetworkState.ERROR_LOADING)
                }
                else -> {}
            }
        }
    }
}
