/*
 * Reads a tag from a Haystack entity as text. A missing tag or any other value type gives an empty
 * string, and a null number gives "0".
 */
@file:JvmName("BR")

package com.welmevik.authorization

import com.welmevik.haystackparser.HaystackEntityModel
import com.welmevik.haystackparser.valuetypes.HaystackNumber
import com.welmevik.haystackparser.valuetypes.HaystackRef
import com.welmevik.haystackparser.valuetypes.HaystackString

fun HaystackEntityModel.getValueOf(tag: String): String {
    return when (val value = tags[tag]) {
        is HaystackRef -> value.value ?: ""
        is HaystackNumber -> "${value.value ?: 0}"
        is HaystackString -> value.value ?: ""
        else -> ""
    }
}
