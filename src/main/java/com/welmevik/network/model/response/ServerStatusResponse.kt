/*
 * Gson model of a server status reply, pairing a StatusCode value with its accompanying text.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.StatusCode

data class ServerStatusResponse(
    @SerializedName("statusCode")
    val statusCode: StatusCode,
    @SerializedName("statusText")
    val statusText: String
)
