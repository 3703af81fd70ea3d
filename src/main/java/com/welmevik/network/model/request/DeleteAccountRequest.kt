/*
 * Gson body carrying only the password for an account deletion call.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class DeleteAccountRequest(
    @SerializedName("password")
    val password: String
)
