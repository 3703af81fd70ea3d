/*
 * Implements that contract with one Gson instance per converter, catching every exception thrown
 * during conversion and returning null in its place.
 */
package jsonconverter

import com.google.gson.Gson

/**
 * Gson-backed [IJSONConverter].
 */
class JSONConverter : IJSONConverter {
    private val gson = Gson()

    override fun <T> fromJson(json: String, clazz: Class<T>): T? =
        runCatching { gson.fromJson(json, clazz) }.getOrNull()

    override fun toJson(value: Any?): String? =
        runCatching { gson.toJson(value) }.getOrNull()
}
