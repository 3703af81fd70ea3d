package com.welmevik.core.utils

/**
 * Specifies supported system type
 * @property value system type from api
 */
enum class SystemType(val value: String) {
    /**
     * The lowercase value is the system type string from the api.
     */
    LOCAL("local"),
    CLOUD("cloud")
}
