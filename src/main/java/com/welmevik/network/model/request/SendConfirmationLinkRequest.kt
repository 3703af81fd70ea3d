/*
 * Gson request body with a single JSON field, userId.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class SendConfirmationLinkRequest(
    @SerializedName("userId")
    val userId: String)
