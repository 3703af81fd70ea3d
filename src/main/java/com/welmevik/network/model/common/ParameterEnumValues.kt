/*
 * Describes one allowed value of a parameter, with optional display text and icon.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class ParameterEnumValues(
    @SerializedName("value")
    val value: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("icon")
    val icon: String?
)
