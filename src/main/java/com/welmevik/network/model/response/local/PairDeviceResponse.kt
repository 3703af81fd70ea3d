package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

/**
 * Represents the response data for the pairing device.
 *
 * This data class contains details related to the state of the pairing process,
 * a unique client identifier, an authentication token, and the expected content type for requests.
 *
 */
data class PairDeviceResponse(
    @SerializedName("state")
    val state: String,
    @SerializedName("clientIdentifier")
    val clientIdentifier: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("requestContentType")
    val requestContentType: String,
)
