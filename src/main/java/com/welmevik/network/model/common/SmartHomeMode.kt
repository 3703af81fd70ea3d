/*
 * Smart-home mode names. Each constant's SerializedName matches its value, so Gson output and
 * value give the same text.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class SmartHomeMode(val value: String) {
    @SerializedName("default")
    DEFAULT("default"),
    @SerializedName("away")
    AWAY("away"),
    @SerializedName("vacation")
    VACATION("vacation"),
    @SerializedName("normal")
    NORMAL("normal"),
    /**
     * Gson maps an unrecognised string to null, not to UNKNOWN.
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");
}
