/*
 * Gson request body holding only an auth value, usable as a WiFiConfigurationRequest.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.request.local.WiFiConfigurationRequest

data class Cellular(
    @SerializedName("auth") val auth: SecurityType
) : WiFiConfigurationRequest
