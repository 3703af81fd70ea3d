/*
 * Merges a point-value response into the manager's parameter map, or posts an ERROR repository
 * state when the request was unauthorized or failed.
 */
package com.welmevik.devicemenusystem.utils

import com.google.gson.JsonParser
import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

internal fun LocalDeviceMenuSystemManager.handlePointValues(result: NetworkRequestResult<ResponseBody>) {
    when (result) {
        is NetworkRequestResult.Success -> {
            val jsonString = result.data.bytes().toString(Charsets.UTF_8)
            val json = JsonParser().parse(jsonString)
            // Each top-level key replaces any earlier entry with the same key. A value that is not
            // a JSON primitive throws.
            json.asJsonObject.entrySet().forEach {
                mParameterValueMap[it.key] = it.value.asString
            }
        }
        is NetworkRequestResult.Unauthorized, is NetworkRequestResult.Error -> {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.ERROR)
        }
    }
}
