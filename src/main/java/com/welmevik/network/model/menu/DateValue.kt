/*
 * Wraps one Long read from the JSON key integerValue; if that key is absent, the value stays 0.
 */
package com.welmevik.network.model.menu

import com.google.gson.annotations.SerializedName

data class DateValue(
    @SerializedName("integerValue")
    val integerValue: Long
)
