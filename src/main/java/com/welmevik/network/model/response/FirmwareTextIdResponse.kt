/*
 * Pairs a firmware text id with its text, read from the JSON keys "id" and "text".
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class FirmwareTextIdResponse(
    @SerializedName("id") val id: String,
    @SerializedName("text") val text: String
)
