/*
 * Gson request body holding a single token string under the JSON key "token".
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ValidateTokenRequest(

    @SerializedName("token")
    val token: String

)
