/*
 * Part of the cloud stand-in of this build (stubs/cloud): a plain stand-in of the cloud API that
 * the app talks to, not the service. Small helpers over Gson's JSON tree.
 */
package com.welmevik.stubs.cloud

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
}

internal fun JsonObject.strOr(key: String, default: String): String = str(key) ?: default

internal fun JsonObject.int(key: String): Int? = get(key)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.let {
    runCatching { it.asInt }.getOrNull() ?: it.asString.toDoubleOrNull()?.toInt()
}

internal fun JsonObject.long(key: String): Long? = get(key)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.let {
    runCatching { it.asLong }.getOrNull() ?: it.asString.toDoubleOrNull()?.toLong()
}

internal fun JsonObject.dbl(key: String): Double? = get(key)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.let {
    runCatching { it.asDouble }.getOrNull()
}

internal fun JsonObject.bool(key: String): Boolean? = get(key)?.takeIf { !it.isJsonNull && it.isJsonPrimitive }?.let {
    val p = it.asJsonPrimitive
    if (p.isBoolean) p.asBoolean else p.asString.equals("true", ignoreCase = true)
}

internal fun JsonObject.arr(key: String): JsonArray = get(key)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()

internal fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

internal fun JsonArray.objects(): List<JsonObject> = filter { it.isJsonObject }.map { it.asJsonObject }

internal fun JsonArray.strings(): List<String> = filter { !it.isJsonNull }.map { it.asString }

internal fun jsonArrayOf(items: Iterable<JsonElement>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

internal fun jsonStrings(items: Iterable<String>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

/** Builds a JSON object; null values are written as JSON null (the app's models expect the keys). */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((key, value) in pairs) add(key, toJson(value))
}

internal fun toJson(value: Any?): JsonElement = when (value) {
    null -> JsonNull.INSTANCE
    is JsonElement -> value
    is String -> JsonPrimitive(value)
    is Number -> JsonPrimitive(value)
    is Boolean -> JsonPrimitive(value)
    is Iterable<*> -> JsonArray().apply { value.forEach { add(toJson(it)) } }
    is Map<*, *> -> JsonObject().apply { value.forEach { (k, v) -> add(k.toString(), toJson(v)) } }
    else -> JsonPrimitive(value.toString())
}

internal fun JsonObject.copyObj(): JsonObject = deepCopy()
