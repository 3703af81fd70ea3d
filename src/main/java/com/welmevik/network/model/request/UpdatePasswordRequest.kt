/*
 * Holds the old and new password as JSON keys for a Gson-serialized request body.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdatePasswordRequest(
    @SerializedName("oldPassword")
    val oldPassword: String,
    @SerializedName("newPassword")
    val newPassword: String
)
