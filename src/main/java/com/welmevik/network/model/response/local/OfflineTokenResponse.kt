package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

/**
 * Local API offline token representation
 */
data class OfflineTokenResponse(
    @SerializedName("token") val offlineToken: String
)
