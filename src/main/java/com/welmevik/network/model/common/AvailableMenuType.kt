/*
 * Maps the lowercase menu type strings in JSON to constants, while value holds a capitalized form
 * instead.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class AvailableMenuType(var value: String) {
    @SerializedName("none")
    None("None"),

    @SerializedName("simplified")
    SIMPLIFIED("Simplified"),

    @SerializedName("complete")
    COMPLETE("Complete")
}
