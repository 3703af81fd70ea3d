/*
 * Pairs an AlarmStatus with a numeric time; the JSON key datetime fills dateTime.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class StatusHistory(
    @SerializedName("status")
    val status: AlarmStatus,
    @SerializedName("datetime")
    val dateTime: Long
)
