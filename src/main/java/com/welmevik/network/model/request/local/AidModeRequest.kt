package com.welmevik.network.model.request.local

import com.google.gson.annotations.SerializedName

/**
 * Data class to represent a request to set the aid mode of a device.
 *
 * @property aidMode The new aid mode to be set.
 */
data class AidModeRequest(
    @SerializedName("aidMode")
    val aidMode: String
)
