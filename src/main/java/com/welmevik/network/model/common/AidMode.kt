/*
 * Enum matched by Gson on the strings on, off and unknown; value holds the same string.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class AidMode(val value: String) {

    @SerializedName("on")
    ON("on"),

    @SerializedName("off")
    OFF("off"),

    @SerializedName("unknown")
    UNKNOWN("unknown")
}
