package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

/*
 * Data model of the JSON response listing the available Wi-Fi networks
 */
data class WifiNetworkResponse(
    @SerializedName("networks")
    val wifiNetworks: List<WifiNetwork>?
)
