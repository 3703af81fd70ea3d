/*
 * One operating-info reading with optional limits, plus its kind, unit and timestamp.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * rawValue and value are Any?, so their runtime type follows the JSON; the key "timestamp" fills
 * timeStamp.
 */
data class OperatingInfoParameters(
    @SerializedName("parameterId")
    val parameterId: String,
    @SerializedName("rawValue")
    val rawValue: Any?,
    @SerializedName("value")
    val value: Any?,
    @SerializedName("maxVal")
    val maxVal: Double?,
    @SerializedName("minVal")
    val minVal: Double?,
    @SerializedName("kind")
    val kind: String,
    @SerializedName("unit")
    val unit: String,
    @SerializedName("timestamp")
    val timeStamp: String
)
