/*
 * Presentation types with string values; TIME ("time") is the only one.
 */
package com.welmevik.pro.representation.operatinginfo.utils

enum class OperatingInfoPresentationType(val value: String) {
    TIME("time")
}
