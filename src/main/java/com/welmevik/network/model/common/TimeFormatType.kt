/*
 * Maps the two clock formats to the strings Gson reads and writes, also kept in value.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class TimeFormatType(val value: String) {
    @SerializedName("12hr")
    SHORT("12hr"),

    @SerializedName("24hr")
    FULL("24hr")
}
