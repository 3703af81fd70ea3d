/*
 * Authentication modes; Gson writes each as its SerializedName text, which equals value, so
 * IEEE_CERT appears as IEEE8021X.
 */
package com.welmevik.network.model.common.local

import com.google.gson.annotations.SerializedName

enum class SecurityType(val value: String) {
    @SerializedName("open")
    OPEN("open"),

    @SerializedName("psk")
    PSK("psk"),

    @SerializedName("IEEE8021X")
    IEEE_CERT("IEEE8021X"),

    @SerializedName("cellular")
    CELLULAR("cellular"),
}
