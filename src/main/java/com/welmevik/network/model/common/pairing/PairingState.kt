/*
 * Four pairing states that Gson reads from JSON by @SerializedName; value holds that same
 * lowercase string.
 */
package com.welmevik.network.model.common.pairing

import com.google.gson.annotations.SerializedName

enum class PairingState(val value: String) {
    @SerializedName("success")
    SUCCESS("success"),
    @SerializedName("pending")
    PENDING("pending"),
    @SerializedName("invalid")
    INVALID("invalid"),
    @SerializedName("none")
    NONE("none")
}
