/*
 * Gson reads the lowercase JSON strings connected and disconnected into these two constants.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class ConnectionState(val value: String) {
    @SerializedName("connected")
    CONNECTED("connected"),

    @SerializedName("disconnected")
    DISCONNECTED("disconnected")
}
