package com.welmevik.haystackparser.utils

import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.getValueOf
import com.welmevik.haystackparser.AccessLevelType
import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.HaystackTrioParser
import com.welmevik.haystackparser.HaystackValue
import com.welmevik.haystackparser.TagType
import com.welmevik.haystackparser.valuetypes.HaystackMap
import com.welmevik.haystackparser.valuetypes.HaystackMarker
import com.welmevik.haystackparser.valuetypes.HaystackString

/**
 * Parses trio-style text into entity models and decides per entity whether its row is shown. The
 * parse result is also published through mList.
 */
class HaystackManager : IHaystackManager {

    private val mList = MutableLiveData<List<HaystackEntityModel>>()
    override fun getList(): MutableLiveData<List<HaystackEntityModel>> {
        return mList
    }

    override fun parseHaystackFile(rawData: String, deviceId: String): List<HaystackEntityModel> {
        // rawData may be empty; the last-character check below runs outside the try.
        var data = rawData
        // drop a trailing dash
        if (data.endsWith("-")) {
            data = data.substring(0, data.length - 1)
        }

        // List containing HaystackEntityModel
        val haystackModelObjectList: ArrayList<HaystackEntityModel> = ArrayList<HaystackEntityModel>()

        //maintains order of keys
        var entityMap = LinkedHashMap<String, HaystackValue>()
        val trioParser = HaystackTrioParser().apply {
            haystackValue = HaystackValue()
            haystackMarker = HaystackMarker()
        }
        try {
            var multilineKey: String? = null
            // Lines are split on each \r and each \n separately, so "\r\n" also yields an empty
            // line in between.
            for (line in data.split(Regex("[\r\n]"))) {

                // starts with "-" indicates that the next row belongs to a second tuple
                // so create an object for the current tuple and keep the next one for processing
                if (line.startsWith("-")) {
                    // A "-" line always closes the current entity, even an empty one. A leading
                    // "---" therefore adds an entity with no tags.
                    haystackModelObjectList.add(HaystackEntityModel(entityMap))
                    entityMap = LinkedHashMap()
                    multilineKey = null
                } else if (line.startsWith("  ")) {
                    // Lines indented by two spaces continue the last multi-line string. They are
                    // skipped when no such string is open.
                    val multiString = (entityMap[multilineKey] ?: continue) as HaystackString
                    // For example, a stored "a" followed by the line "  b" gives "a\nb".
                    val text = multiString.value?.let { it + "\n" + line.trim() } ?: line.trim()
                    // A null result throws NullPointerException. That is a RuntimeException, so
                    // parsing stops and the entities already closed are kept.
                    entityMap[multilineKey!!] = trioParser.haystackValue!!.createHaystackValue(text)!!
                } else {
                    val newTuple = trioParser.parseTuple(line) ?: continue
                    // identify multi line string values
                    val (key, value) = newTuple
                    // Only a multi-line string keeps the key open. Any other tuple clears it, so
                    // later indented lines are dropped.
                    multilineKey = (value as? HaystackString)?.takeIf { it.multiLine }?.let { key }
                    entityMap[key] = value
                }
            }
            // The last entity needs no closing "-" line.
            if (entityMap.isNotEmpty()) {
                haystackModelObjectList.add(HaystackEntityModel(entityMap))
            }
        } catch (e: RuntimeException) {
            // keep the entities parsed so far
        }
        val result = haystackModelObjectList.toList()
        // Setting a MutableLiveData value directly must happen on the main thread.
        mList.value = result
        return result
    }

    override fun determineRowVisibility(
        haystackEntityModel: HaystackEntityModel,
        accessLevel: String?,
        mParameterValueMap: LinkedHashMap<String, String>
    ): Boolean {
        val excArray = haystackEntityModel.getValueOf(TagType.ACCESS_LEVEL_EXC.value).split(",")
            .map { trimChar -> trimChar.trim() }
        // The row is hidden when its exclusion list names this access level or the ALL level.
        val condition1 = !excArray.contains(accessLevel) && !excArray.contains(AccessLevelType.ALL.value)
        if (condition1) {
            if (haystackEntityModel.tags.containsKey(TagType.DEPENDS_ON.value)) {
                val dependency =
                    haystackEntityModel.tags[TagType.DEPENDS_ON.value] as? HaystackMap
                // If depends_on is present but is not a map, or the map has no value, the row is
                // hidden. The "@" is removed so keys match the parameter names.
                val tagMap = dependency?.value?.mapKeys { it.key.removePrefix("@") } ?: return false
                //get @tag's from the values of depends_on tag and check if those are available in the parameter list
                for (depKey in tagMap.keys) {
                    if (mParameterValueMap.containsKey(depKey)) {
                        // Every dependency must exist and its value must be one of the allowed
                        // values. For example, {"@mode": ["1","2"]} passes when mode is "2".
                        if (tagMap[depKey]?.contains(mParameterValueMap[depKey]) != true) {
                            //depends on criteria is not matching
                            return false
                        }
                    } else {
                        //upstream values doesn't contain entry for the depKey
                        return false
                    }
                }
                return true
            }
            return true
        }
        return false
    }
}
