package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

/**
 * Data type of a parameter's cached value (see Metadata.variableType); value is the type string
 * carried in Value.type.
 */
enum class VariableType(val value: String) {

    @SerializedName("INTEGER")
    INTEGER("INTEGER"),

    @SerializedName("STRING")
    STRING("STRING")
}
