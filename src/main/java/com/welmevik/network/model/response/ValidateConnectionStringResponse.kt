/*
 * Carries the fields of a connection-string validation reply, each bound to its JSON key by
 * @SerializedName.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.UserAddress

/**
 * Every field is nullable; the key "address" fills userAddress, and latitude and longitude are
 * kept as strings.
 */
data class ValidateConnectionStringResponse(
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
    val serialNumber: String?
)
