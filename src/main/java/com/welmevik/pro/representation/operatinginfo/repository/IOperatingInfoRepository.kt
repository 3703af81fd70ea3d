package com.welmevik.pro.representation.operatinginfo.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.network.model.response.OperatingInfoResponse
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoProps
import com.welmevik.pro.representation.systemdetails.props.LocalOperatingInfoListProps

/**
 * Operating-info access for a device: remote fetch by system and device, local fetch from the
 * device's haystack, and results exposed as LiveData.
 */
interface IOperatingInfoRepository {
    val operatingInfoResponse: MutableLiveData<OperatingInfoResponse>
    val operatingInfoProps: MutableLiveData<List<OperatingInfoProps>>
    fun removeInfoProps()
    val networkState: MutableLiveData<NetworkState>
    fun fetchOperatingInfo(systemId: String, deviceId: String)
    /**
     * A null list makes the repository read the device's haystack file first.
     */
    fun fetchOperatingInfoLocally(category: String, haystackEntityModel: List<HaystackEntityModel>?)
    /**
     * Local results have their own LiveData, separate from operatingInfoResponse.
     */
    val localOperatingInfoListObservable: MutableLiveData<LocalOperatingInfoListProps>
    fun fetchLocalParametersFromHaystack(
        haytackEntityModelList: List<HaystackEntityModel>?,
        category: String,
        deviceId: String,
        refreshData: Boolean
    )
}
