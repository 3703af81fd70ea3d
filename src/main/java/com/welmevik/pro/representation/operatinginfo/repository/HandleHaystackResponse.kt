/*
 * Turns a Haystack file download result into observable state. A valid success body is decoded as
 * UTF-8, parsed for the group and published as both the entity list and operating-info props,
 * while every other outcome posts ERROR_LOADING.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import android.util.Log
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.impl.validateResponse
import com.welmevik.pro.representation.systemdetails.props.LocalOperatingInfoListProps
import okhttp3.ResponseBody

/**
 * Handle haystack response.
 */
internal suspend fun OperatingInfoRepository.handleHaystackResponse(
    result: NetworkRequestResult<ResponseBody?>,
    groupId: String
) {
    if (result.validateResponse()) {
        when (result) {
            is NetworkRequestResult.Success -> {
                val haystackString =
                    result.data?.bytes()?.toString(Charsets.UTF_8)?.trim()
                Log.d(
                    "localCommunication::OperatingInfoRepository::fillHaystackEntityList():: ",
                    "haystackString:: $haystackString"
                )
                // A blank body skips parsing and leaves the previous entity list in place, so the
                // null check below can still pass with older data.
                if (!haystackString.isNullOrBlank() && !haystackString.isNullOrEmpty()) {
                    // Assigning value, not postValue, needs the main thread, which
                    // fetchOperatingInfoLocally provides through withContext.
                    mHaystackEntityList.value =
                        haystackManager.parseHaystackFile(haystackString, groupId)
                }
                Log.d(
                    "localCommunication::OperatingInfoRepository::fillHaystackEntityList():: ",
                    "mHaystackEntityList.value:: ${mHaystackEntityList.value}"
                )
                // SUCCESS is reported only when an entity list exists, wrapped in
                // LocalOperatingInfoListProps.
                if (mHaystackEntityList.value != null) {
                    mLocalOperatingInfoObservable.value =
                        LocalOperatingInfoListProps(mHaystackEntityList.value!!)
                    mNetworkState.postValue(NetworkState.SUCCESS)
                } else {
                    mNetworkState.postValue(NetworkState.ERROR_LOADING)
                }
            }
            is NetworkRequestResult.Error -> {
                Log.d("HayStack File", "Error ${result.errorMessage}")
                mNetworkState.postValue(NetworkState.ERROR_LOADING)
            }
            else -> mNetworkState.postValue(NetworkState.ERROR_LOADING)
        }

    } else {
        // Results failing validateResponse never reach the parsing path.
        mNetworkState.postValue(NetworkState.ERROR_LOADING)
    }
}
