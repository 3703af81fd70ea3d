/*
 * Contract for parsing raw tuple text into entity models, publishing the parsed list as observable
 * data, and deciding whether one entity row is shown.
 */
package com.welmevik.haystackparser.utils

import androidx.lifecycle.MutableLiveData
import com.welmevik.haystackparser.HaystackEntityModel

interface IHaystackManager {
    fun getList(): MutableLiveData<List<HaystackEntityModel>>
    fun parseHaystackFile(rawData: String, deviceId: String): List<HaystackEntityModel>
    fun determineRowVisibility(
        haystackEntityModel: HaystackEntityModel,
        accessLevel: String?,
        mParameterValueMap: LinkedHashMap<String, String>
    ): Boolean
}
