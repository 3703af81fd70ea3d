/*
 * Turns text containing an @ into a map from keys to comma-separated value lists.
 */
package com.welmevik.haystackparser.valuetypes

import com.welmevik.haystackparser.HaystackValue

class HaystackMap : HaystackValue() {

    var value: HashMap<String, List<String>>? = null
    override fun createHaystackValue(rawData: String): HaystackValue? {
        return if (rawData.contains("@")) {
            val splitValue = rawData.split(";")
            // The key is the text before the first colon and the values come after the last, so
            // @a:x,y;@b:z gives @a=[x,y], @b=[z].
            value = hashMapOf<String, List<String>>().also { map ->
                splitValue.forEach { mapValue ->
                    mapValue.split(":").let { map[it.first()] = it.last().split(",") }
                }
            }
            this
        } else {
            null
        }
    }
}
