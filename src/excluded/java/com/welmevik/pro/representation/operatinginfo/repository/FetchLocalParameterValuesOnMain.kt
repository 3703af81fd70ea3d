package com.welmevik.pro.representation.operatinginfo.repository

import com.welmevik.network.model.response.FirmwareTextIdResponse
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Loads the parameter texts in the caller's context, then hands the category texts to the main thread.
 */
internal suspend fun OperatingInfoRepository.fetchLocalParameterValuesOnMain(
    category: String,
    parameters: List<String>,
    firmwareTextIds: Ref.ObjectRef<List<FirmwareTextIdResponse>>
) {
    // runBlocking blocks this thread until the parameter texts are loaded, so the category texts
    // below see the filled firmwareTextIds.
    runBlocking(coroutineContext) {
        loadParameterTexts(category, parameters, firmwareTextIds)
    }

    categoryList.add(category)
    // Category texts are handed over on the main thread.
    withContext(Dispatchers.Main) {
        loadCategoryTexts(firmwareTextIds, category)
    }
}
