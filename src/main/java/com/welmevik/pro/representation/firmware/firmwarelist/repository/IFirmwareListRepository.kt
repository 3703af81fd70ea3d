package com.welmevik.pro.representation.firmware.firmwarelist.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.model.response.FirmwareResponse

/**
 * Both LiveData values are mutable, so anyone who holds this interface can also write to them.
 */
interface IFirmwareListRepository {
    /**
     * Network state
     */
    val networkState: MutableLiveData<NetworkState>

    /**
     * Response of fetchAllFirmware Api request
     */
    val firmwares: MutableLiveData<List<FirmwareResponse>>

    /**
     * fetch all firmwares
     */
    fun fetchAllFirmwareAsync()
}
