/*
 * Gson request body that sends one token string, serialized under the key "token".
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class VerifyEmailRequest (
    @SerializedName("token")
    val token: String,
)
