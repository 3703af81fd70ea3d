/*
 * Pairs a parameter value with its unit, both kept as plain text.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class RawParameters(
    @SerializedName("value")
    val value: String,
    @SerializedName("unit")
    val unit: String
)
