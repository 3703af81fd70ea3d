/*
 * Holds a reply made of five string fields, each bound to a JSON key.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * The key "title" is read into name; every field is non-nullable.
 */
data class ValidateOfflineTokenResponse(
        @SerializedName("type")
        val type: String,
        @SerializedName("title")
        val name: String,
        @SerializedName("status")
        val status: String,
        @SerializedName("detail")
        val detail: String,
        @SerializedName("instance")
        val instance: String
)
