/*
 * Downloads the Haystack file for a group and, only when a result came back, parses and publishes
 * it on the main dispatcher.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fetch the operating info locally.
 */
internal suspend fun OperatingInfoRepository.fetchOperatingInfoLocally(groupId: String) {
    val result = fetchHaystackFile(groupId)

    if (result != null) {
        withContext(Dispatchers.Main) {
            handleHaystackResponse(result, groupId)
        }
    }
}
