/*
 * Lists chart curve styles, each paired with a lowercase string in value.
 */
package com.welmevik.network.model.common

enum class ChartCurveStyle(val value: String) {
    SMOOTH("smooth"),
    STRAIGHT("straight"),
    BINARY("binary"),
    DEFAULT("default")
}
