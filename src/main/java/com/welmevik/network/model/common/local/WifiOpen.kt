/*
 * Gson request body naming a network by SSID only; the caller supplies auth.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.local.WiFiConfigurationRequest

data class WifiOpen(
    @SerializedName("auth")
    val auth: SecurityType,
    @SerializedName("ssid")
    val ssid: String
) : WiFiConfigurationRequest
