package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * A short description of the network state of the device.
 * @param value: state
 */
enum class WifiState(val value: String) {

    @SerializedName("connected")
    CONNECTED("connected"),

    @SerializedName("disconnected")
    DISCONNECTED("disconnected"),

    /**
     * The JSON text has a space, so the constant name cannot match it. Gson relies on this
     * annotation.
     */
    @SerializedName("access point")
    ACCESS_POINT("access point"),

    @SerializedName("unknown")
    UNKNOWN("unknown"),
}
