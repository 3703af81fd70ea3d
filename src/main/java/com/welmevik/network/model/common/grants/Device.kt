/*
 * Models one device, with Gson mapping each JSON key to the field carrying the matching
 * SerializedName annotation.
 */
package com.welmevik.network.model.common.grants

import com.google.gson.annotations.SerializedName

/**
 * Id, name, description and type are declared non-null, while role, tags, serialNumber and
 * deviceAccess are nullable.
 */
data class Device(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("type") val type: String,
    @SerializedName("role") val role: String?,
    @SerializedName("tags") val tags: List<String>?,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("deviceAccess") val deviceAccess: String?
)
