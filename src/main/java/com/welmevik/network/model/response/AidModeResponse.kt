package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AidMode

/**
 * Data class of aid mode output
 */
data class AidModeResponse(
        @SerializedName("aidMode")
        val aidMode: AidMode
)
