/*
 * Runs fetchLocalParameterValuesOnMain under the IO dispatcher, and the caller suspends until its
 * parameter loading and its main-thread category step both finish.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import com.welmevik.network.model.response.FirmwareTextIdResponse
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch local parameter values on IO thread.
 */
internal suspend fun OperatingInfoRepository.fetchLocalParameterValuesOnIo(
    category: String,
    parameters: List<String>,
    firmwareTextIds: Ref.ObjectRef<List<FirmwareTextIdResponse>>
) {
    // withContext returns only after the whole block completes, so any work after this call sees
    // it done.
    withContext(Dispatchers.IO) {
        fetchLocalParameterValuesOnMain(category, parameters, firmwareTextIds)
    }
}
