/*
 * Enumerates subscription features with lowercase string values; Gson maps a JSON name in any of
 * the listed casings to the matching constant.
 */
package com.welmevik.network.model

import com.google.gson.annotations.SerializedName

enum class SubscriptionFeatures(val value: String) {

    @SerializedName(value = "History", alternate = ["history", "HISTORY", "History"])
    HISTORY(value = "history"),

    @SerializedName(value = "Manage", alternate = ["manage", "MANAGE", "Manage"])
    MANAGE(value = "manage"),

    @SerializedName(value = "Unknown", alternate = ["unknown", "UNKNOWN", "Unknown"])
    UNKNOWN(value = "unknown");
}
