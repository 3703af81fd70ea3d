/*
 * Bundles the fields of a contact form for Gson to turn into JSON.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a caller may pass null for any of them, including the numeric
 * requestTypeId.
 */
data class UserContactFormRequest(
    @SerializedName("raiseOnBehalfOf")
    val raiseOnBehalfOf: String?,
    @SerializedName("requestTypeId")
    val requestTypeId: Int?,
    @SerializedName("summary")
    val summary: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("platform")
    val platform: String?,
    @SerializedName("brandId")
    val brandId: String?,
    @SerializedName("deviceId")
    val deviceId: String?

)
