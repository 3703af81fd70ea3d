package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * The AccountName(Email-id) data class
 * @property email
 */
data class RecoveryLinkRequest(
    @SerializedName("email") val email: String
)
