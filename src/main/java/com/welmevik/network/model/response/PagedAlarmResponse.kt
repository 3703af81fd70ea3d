/*
 * Holds one page of alarms with the overall totalCount; Gson fills alarmList from the JSON "page"
 * key, and it may be null.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Alert

data class PagedAlarmResponse(
    @SerializedName("totalCount")
    val totalCount: Int,

    @SerializedName("page")
    val alarmList: List<Alert>?
)
