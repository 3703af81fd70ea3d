/*
 * Gson reads the JSON key smartHomeMode into a single SmartHomeMode value for this response.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.SmartHomeMode

data class SmartHomeModeResponse(
    @SerializedName("smartHomeMode")
    val smartHomeMode: SmartHomeMode,
)
