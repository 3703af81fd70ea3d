/*
 * Gson model of one status value, keyed by id and section, with lastUpdated kept as an unparsed
 * string.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class StatusCode(
    @SerializedName("id")
    val id: String,
    @SerializedName("section")
    val section: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("lastUpdated")
    val lastUpdated: String,
)
