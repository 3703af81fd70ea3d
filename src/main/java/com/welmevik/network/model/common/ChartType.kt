/*
 * Lists chart types, each carrying its string form in value.
 */
package com.welmevik.network.model.common

enum class ChartType(val value: String) {
    ALL("all"),
    HISTORY("history"),
    TILES("tiles"),
    NONE("none"),
    MOBILE("mobile"),
    UNDEFINED("")
}
