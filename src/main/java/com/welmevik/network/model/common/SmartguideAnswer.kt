/*
 * Gson-mapped smart guide answer that pairs a guide type, guide number and event id with menu text
 * and an optional setting row.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.menu.Row
import com.welmevik.network.model.menu.Text

/**
 * setting is the only nullable field and is null whenever the JSON leaves it out.
 */
data class SmartguideAnswer(
            @SerializedName("type")
    val type: SmartguideType,
            @SerializedName("guideNumber")
    val guideNumber: Int,
            @SerializedName("eventId")
    val eventId: Int,
            @SerializedName("text")
    val text: Text,
            @SerializedName("setting")
    val setting: Row?
) {
}
