package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.local.WiFiConfigurationRequest

/**
 * Gson request body with SSID and passphrase; auth is chosen by the caller rather than fixed to
 * PSK.
 */
data class WifiPsk(
    @SerializedName("auth")
    val auth: SecurityType,
    @SerializedName("ssid")
    val ssid: String,
    @SerializedName("passphrase")
    val passphrase: String
) : WiFiConfigurationRequest
