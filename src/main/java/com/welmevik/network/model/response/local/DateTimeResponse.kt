package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.TimeFormatType

/** This class has date-time, timezone, region, timeFormat type details about local devices */
data class DateTimeResponse(

    @SerializedName("automaticUpdate")
    val automaticUpdate: Int,

    @SerializedName("dateTimeLocal")
    val dateTimeLocal: String,

    @SerializedName("dateTimeUTC")
    val dateTimeUTC: String,

    @SerializedName("region")
    val region: String,

    @SerializedName("timeFormat")
    val timeFormat: TimeFormatType,

    @SerializedName("timezone")
    val timezone: String
)
