/*
 * Holds one parameter reading parsed by Gson: timestamp, display value, raw value, and an optional
 * parameter id and unit.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only value is a var, so it can be rewritten after parsing while the other fields stay fixed.
 */
data class ParameterPointsResponse(
    @SerializedName("timestamp")
    val timestamp: String,

    @SerializedName("value")
    var value: String,


    @SerializedName("rawValue")
    val rawValue : String,

    @SerializedName("parameterId")
    val parameterId : String?,

    @SerializedName("unit")
    val unit : String? = ""

)
