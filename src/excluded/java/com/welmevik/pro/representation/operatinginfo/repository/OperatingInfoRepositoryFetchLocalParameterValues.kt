/*
 * Fetches the listed points from the local device one at a time and copies each returned key/value
 * pair into mPointResponseMap and mParameterValueMap. Along the way it hands the collected points
 * to handleLocalParameterValues. It posts LOADING after each successful response and ERROR_LOADING
 * after a failed one. requestCount is shared state that is read and advanced here but never reset.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import android.util.Log
import com.google.gson.JsonParser
import com.welmevik.core.utils.NetworkState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.FirmwareTextIdResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import okhttp3.ResponseBody

internal suspend fun OperatingInfoRepository.fetchLocalParameterValues(
    parameters: List<String>,
    firmwareTextIdList: () -> List<FirmwareTextIdResponse>,
    category: String
) {

    // The URL is set before any request, so each fetchLocalPointValue call goes to this device.
    device?.let { localService.setUrl(it.url) }

    coroutineScope {
        parameters.forEach { parameter ->
            val result = async {
                fetchLocalPointValue(pointName = parameter)
            }.await()

            // A null result, which means there is no device or pairing token, falls to the empty
            // else branch and posts nothing.
            when (result) {
                is NetworkRequestResult.Success -> {
                    val data =
                        JsonParser.parseString(String((result.data as ResponseBody).bytes(), Charsets.UTF_8)).asJsonObject
                    Log.d("localCommunication::OperatingInfoRepository::fetchLocalParameterValues()::Success:: ", "result.data:: $data")
                    data.entrySet().forEach {
                        mPointResponseMap[it.key] = it.value.asString
                        mParameterValueMap[it.key] = it.value.asString

                        // Push intermediate values on every fifth received point
                        if (requestCount % 5 == 0) {
                            // The check runs before requestCount++, so a count of 0 also triggers
                            // it: over counts 0 to 6, pushes happen at 0 and 5.
                            handleLocalParameterValues(
                                notFetchedFirmwareTextId = firmwareTextIdList(),
                                pairedUnitPointPair = mPointResponseMap,
                                category = category,
                                manufacturer = device!!.manufacturer
                            )
                        }

                        requestCount++
                    }
                    mNetworkState.postValue(NetworkState.LOADING)
                }

                is NetworkRequestResult.Error, is NetworkRequestResult.Unauthorized -> {
                    Log.d("localCommunication::OperatingInfoRepository::fetchLocalParameterValues()::Error:: ", "result.error")
                    mNetworkState.postValue(NetworkState.ERROR_LOADING)
                }

                is NetworkRequestResult.SuccessWithoutBody -> {
                    mNetworkState.postValue(NetworkState.LOADING)
                }

                else -> {}
            }
        }
    }
}
