/*
 * Gson request body holding a password and the new email address.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateEmailRequest(
    @SerializedName("password")
    val password: String,
    @SerializedName("newEmail")
    val newEmail: String
)
