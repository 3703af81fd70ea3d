/*
 * Models the reply to a token check as Gson reads it, carrying product, address, location, group,
 * brand and serial details.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.UserAddress

/**
 * Every property is nullable, so any key absent from the JSON yields null; latitude and longitude
 * stay as strings.
 */
data class ValidateTokenResponse(
    @SerializedName("productName")
    val productName: String?,

    @SerializedName("address")
    val userAddress: UserAddress?,

    @SerializedName("latitude")
    val latitude: String?,

    @SerializedName("longitude")
    val longitude: String?,

    @SerializedName("groupId")
    val groupId: String?,

    @SerializedName("brandId")
    val brandId: String?,

    @SerializedName("serialNumber")
    val serialNumber: String?,
)
