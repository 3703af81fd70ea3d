/*
 * Declares a contract for reading a JSON string into a given class and writing any value,
 * including null, as JSON.
 */
package jsonconverter

/**
 * Turns objects into JSON strings and back. Both directions give null instead of throwing when the
 * value cannot be converted.
 */
interface IJSONConverter {
    fun <T> fromJson(json: String, clazz: Class<T>): T?
    fun toJson(value: Any?): String?
}
