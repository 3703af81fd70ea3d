/*
 * Gson request body carrying date, time, region, timezone and format settings. automaticUpdate and
 * utc are Int fields, so they serialize as JSON numbers. timeFormat is written as whatever Gson
 * produces for TimeFormatType.
 */
package com.welmevik.network.model.request.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.TimeFormatType

data class DateTimeRequest(
    @SerializedName("automaticUpdate")
    val automaticUpdate: Int,
    @SerializedName("dateTime")
    val dateTime: String,
    @SerializedName("region")
    val region: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("timeFormat")
    val timeFormat: TimeFormatType,
    @SerializedName("utc")
    val utc: Int,
)
