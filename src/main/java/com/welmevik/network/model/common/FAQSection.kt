/*
 * Holds one FAQ entry that Gson decodes, reading each field from the JSON key in its
 * SerializedName annotation.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class FAQSection(
    @SerializedName("order") val order: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("language") val language: String?,
    @SerializedName("textId") val textId: String?
)
