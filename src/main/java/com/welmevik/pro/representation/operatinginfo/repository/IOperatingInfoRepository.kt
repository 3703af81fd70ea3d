package com.welmevik.pro.representation.operatinginfo.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.haystackparser.HaystackEntityModel

/**
 * Operating-info access for a device: remote fetch by system and device, local fetch from a
 * parameter list, and results exposed as LiveData.
 */
interface IOperatingInfoRepository {
    fun getOperatingInfoResponse(): MutableLiveData<*>?
    fun getOperatingInfoProps(): MutableLiveData<*>?
    fun removeInfoProps()
    fun getNetworkState(): MutableLiveData<*>?
    fun fetchOperatingInfo(systemId: String, deviceId: String)
    /**
     * A null parameterList is accepted by this signature.
     */
    fun fetchOperatingInfoLocally(deviceId: String, parameterList: List<*>?)
    /**
     * Local results have their own LiveData, separate from getOperatingInfoResponse.
     */
    fun getLocalOperatingInfoListObservable(): MutableLiveData<*>?
    fun fetchLocalParametersFromHaystack(
        haystackEntityList: MutableList<HaystackEntityModel>,
        deviceId: String,
        deviceType: String,
        isFV: Boolean
    )
}
