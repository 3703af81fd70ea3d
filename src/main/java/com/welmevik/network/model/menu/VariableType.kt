/*
 * Gson reads the JSON type through the SerializedName strings; an unknown string yields null
 * rather than a constant.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * Data type of a parameter's cached value (see Metadata.variableType); value is the type string
 * carried in Text.type and Value.type. The device menu dispatches info rows by ordinal, so the
 * order of the constants matters.
 */
enum class VariableType(val value: String) {

    /**
     * Each SerializedName repeats value, so a rename must change both.
     */
    @SerializedName("integer")
    INTEGER("integer"),

    @SerializedName("string")
    STRING("string"),

    @SerializedName("binary")
    BINARY("binary"),

    @SerializedName("date")
    DATE("date"),

    @SerializedName("time")
    TIME("time")
}
