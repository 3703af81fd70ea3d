/*
 * Gson request body giving a device identifier and name; type defaults to "Android" when the
 * caller omits it.
 */
package com.welmevik.network.model.request.local

import com.google.gson.annotations.SerializedName

data class PairDeviceRequest(
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String = "Android"
)
