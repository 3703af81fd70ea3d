package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for checking an old account's email and password before it is migrated.
 */
data class OldUserValidationRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String
)
