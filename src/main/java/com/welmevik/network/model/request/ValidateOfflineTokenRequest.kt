/*
 * Gson request body pairing a required serial number with a token string.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ValidateOfflineTokenRequest(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("token")
    val token: String
)
