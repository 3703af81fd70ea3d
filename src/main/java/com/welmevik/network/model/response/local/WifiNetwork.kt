/*
 * Holds one Wi-Fi network entry; ssid and rssi may be null, and mutable strength defaults to
 * Int.MIN_VALUE.
 */
package com.welmevik.network.model.response.local

data class WifiNetwork(
    val auth: String,
    val ssid: String?,
    val rssi: Int?,
    var strength: Int = Int.MIN_VALUE
)
