/*
 * Gson request body carrying the smartHomeMode as a plain string.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class UpdateHomeModeRequest(
    @SerializedName("smartHomeMode")
    val smartHomeMode: String
)
