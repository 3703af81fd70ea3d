/*
 * Comparison kinds in the menu model, plus ERR_UNKNOWN; each constant's JSON name and value are
 * the same uppercase string.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

enum class CompareType(val value: String) {

    @SerializedName("COMPARE_EQUALS")
    COMPARE_EQUALS("COMPARE_EQUALS"),

    @SerializedName("COMPARE_BIT_AND")
    COMPARE_BIT_AND("COMPARE_BIT_AND"),

    @SerializedName("COMPARE_GREATER_THAN")
    COMPARE_GREATER_THAN("COMPARE_GREATER_THAN"),

    @SerializedName("COMPARE_GREATER_THAN_OR_EQUALS")
    COMPARE_GREATER_THAN_OR_EQUALS("COMPARE_GREATER_THAN_OR_EQUALS"),

    @SerializedName("COMPARE_LESS_THAN")
    COMPARE_LESS_THAN("COMPARE_LESS_THAN"),

    @SerializedName("COMPARE_LESS_THAN_OR_EQUALS")
    COMPARE_LESS_THAN_OR_EQUALS("COMPARE_LESS_THAN_OR_EQUALS"),

    @SerializedName("COMPARE_NOT_EQUALS")
    COMPARE_NOT_EQUALS("COMPARE_NOT_EQUALS"),

    /**
     * A JSON string matching no constant is not turned into ERR_UNKNOWN; Gson yields null for it
     * instead.
     */
    @SerializedName("ERR_UNKNOWN")
    ERR_UNKNOWN("ERR_UNKNOWN")

}
