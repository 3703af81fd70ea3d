/*
 * Lists the connection states of a cloud device; both the JSON strings and value equal the
 * capitalized constant names.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class CloudConnectionState(val value: String) {
    @SerializedName("Undefined")
    UNDEFINED("Undefined"),

    @SerializedName("Connected")
    CONNECTED("Connected"),

    @SerializedName("Disconnected")
    DISCONNECTED("Disconnected")
}
