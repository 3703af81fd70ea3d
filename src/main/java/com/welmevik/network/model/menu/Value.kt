/*
 * Models one menu variable's value, keyed by variableId. integerValue and stringValue are mutable
 * so callers can change them on an existing instance.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class Value(
    @SerializedName(value = "integerValue") var integerValue: Long?,
    @SerializedName(value = "isOk") val isOk: Boolean,
    @SerializedName(value = "stringValue") var stringValue: String = "",
    @SerializedName(value = "type") val type: String,
    @SerializedName(value = "variableId") val variableId: Long
)
