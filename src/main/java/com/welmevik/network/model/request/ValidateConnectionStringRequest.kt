/*
 * Pairs a device serial number with a token for Gson to serialize as a request body.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ValidateConnectionStringRequest(
    @SerializedName("serialNumber")
    val serialNumber: String,

    @SerializedName("token")
    val token: String
)
