/*
 * Turns a parsed Haystack entity list into the point ids that belong to one category, then starts
 * loading their values. Without a list, it falls back to fetching the parameter list from the
 * device. The id handed back through mDeviceId prefers the stored device's serial number, and the
 * entity list is posted to observers.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import com.welmevik.core.utils.NetworkState
import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.valuetypes.HaystackRef
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Fetch local parameters from haystack entity model list.
 */
internal suspend fun OperatingInfoRepository.fetchLocalParametersFromHaystack(
    haystackEntity: List<HaystackEntityModel>?,
    mDeviceId: Ref.ObjectRef<String>,
    category: String,
    deviceId: String,
    isRefresh: Boolean
) {
    if (haystackEntity != null) {
        // The device is looked up once and kept on the repository, and later calls reuse it.
        if (device == null) {
            device = persistence.getDeviceDao().getDevice(deviceId, System.currentTimeMillis())
        }
        // The serial number wins whenever it differs: a passed id "A" with serial "B" yields "B".
        mDeviceId.element =
            if (device!!.serialNumber != deviceId)
                device!!.serialNumber
            else
                deviceId
        mHaystackEntityList.postValue(haystackEntity)
        val parameterList: MutableList<String> = mutableListOf()
        for (i in haystackEntity) {
            if (i.tags.containsKey(EntityType.POINT.value)) {
                val equipRef = i.tags[TagType.EQUIP_REF.value] as HaystackRef
                // Points are matched to the category by the value of their equipRef.
                if (category == equipRef.value!!) {
                    val idHaystackRef = i.tags[TagType.ID.value] as HaystackRef
                    parameterList.add(idHaystackRef.value ?: "")
                }
            }
        }
        fetchLocalParameterValues(parameterList, category, isRefresh)

    } else {
        // The id is copied before launching, so the coroutine uses the current value rather than
        // later writes to the shared Ref.
        val mDeviceIdTemp = mDeviceId.element
        mNetworkState.postValue(NetworkState.LOADING)
        // The launch is not awaited, so this returns at once, with LOADING already posted for
        // observers.
        GlobalScope.launch(Dispatchers.IO){
            fetchLocalParameterList(mDeviceIdTemp, category)
        }

    }
}
