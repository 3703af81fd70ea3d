/*
 * Fetches the current value of every point entity and merges each response into the manager's
 * parameter map. Each request is awaited before the next starts, so points are handled one at a
 * time in list order. Handling runs on the IO dispatcher.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.haystackparser.EntityType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.valuetypes.HaystackRef
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.fetchAllParameterValue(
    localDeviceMenuSystemManager: LocalDeviceMenuSystemManager, entityList: List<HaystackEntityModel>
) {
    entityList.filter {
        it.hasMarker(EntityType.POINT.value)
    }.forEach { entity ->
        val networkResult = async {
            localDeviceMenuSystemManager.fetchPointValue((entity.entityId as HaystackRef).value!!)
        }.await()

        withContext(Dispatchers.IO) {
            localDeviceMenuSystemManager.handlePointValues(networkResult)
        }
    }
}
