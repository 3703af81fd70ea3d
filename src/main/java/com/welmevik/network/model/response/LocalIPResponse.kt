/*
 * Gson-parsed local address, where the JSON key "localPort" fills port.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class LocalIPResponse(
    @SerializedName("localIp")
    val localIp: String,
    @SerializedName("localPort")
    val port: Int
)
