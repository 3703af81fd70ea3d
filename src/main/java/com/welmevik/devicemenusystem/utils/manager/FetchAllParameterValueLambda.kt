package com.welmevik.devicemenusystem.utils.manager

import android.util.Log
import com.google.gson.JsonParser
import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.FirmwareTextIdResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.ResponseBody

/**
 * Fetches every point in entityList in parallel on the given dispatcher, merges the returned
 * values into the manager's parameter map and posts LOADING_FINISH once all requests have
 * completed, unless a request failed.
 */
class FetchAllParameterValueLambda(
    private val entityList: List<String>,
    private val manager: LocalDeviceMenuSystemManager,
    private val dispatcher: ExecutorCoroutineDispatcher,
    private val refId: Int,
    private val firmwareTextIds: List<FirmwareTextIdResponse>
) {
    suspend operator fun invoke(scope: CoroutineScope) =
        entityList.map { pointId ->
            scope.async(dispatcher) {
                // Result stays null when there is no device or no pairing token, which falls
                // through to the empty else branch and posts neither success nor error.
                val result: NetworkRequestResult<ResponseBody>? = manager.mDevice?.let { device ->
                    device.pairingToken?.let { token ->
                        manager.localService.fetchPointValueAsync(
                            token, device.serialNumber, pointId
                        )
                    }
                }

                when (result) {
                    is NetworkRequestResult.Success -> {
                        Log.d(
                            "localCommunication::LocalDeviceMenuSystemManager::fetchAllParameterValue()::Success:: ",
                            "result.data:: ${result.data}"
                        )

                        val body = String(result.data.bytes(), Charsets.UTF_8)
                        // The body must be a JSON object whose values are primitives, since
                        // asJsonObject and asString throw on anything else. The menu is rebuilt
                        // once per key, not once per response.
                        JsonParser.parseString(body).asJsonObject.entrySet().forEach { (key, value) ->
                            manager.mParameterValueMap[key] = value.asString
                            // Rebuilds the current menu item with the updated parameter values
                            manager.updateMenuItems(refId, firmwareTextIds)
                        }
                    }
                    is NetworkRequestResult.Unauthorized, is NetworkRequestResult.Error -> {
                        Log.d(
                            "localCommunication::LocalDeviceMenuSystemManager::fetchAllParameterValue()::Error:: ",
                            "result.error:"
                        )

                        // ERROR is posted for each failed point and ends the loading itself, so no
                        // LOADING_FINISH follows after awaitAll to replace it.
                        manager.mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.ERROR)
                    }
                    else -> {}
                }
                result
            }
        }.awaitAll().also { results ->
            if (results.none { it is NetworkRequestResult.Unauthorized || it is NetworkRequestResult.Error })
                manager.mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.LOADING_FINISH)
        }
}
