/*
 * Gson maps a cloud error response's JSON keys onto these four fields; only internalError is
 * declared nullable.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class CloudErrorBody(
    @SerializedName("code")
    val code: String,

    @SerializedName("description")
    val description: String,

    @SerializedName("internal_error")
    val internalError: String?,

    @SerializedName("timestamp")
    val timestamp: String
)
