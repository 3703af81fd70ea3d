/*
 * Holds one device entry of a user as Gson reads it from a JSON response, with firmware, product
 * and address parsed into shared common model types.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.DeviceFirmware
import com.welmevik.network.model.common.Product

/**
 * The Kotlin property deviceFirmware is read from the JSON key firmware, and it is the only
 * nullable field here.
 */
data class UserDevicesResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("status") val status: String,
    @SerializedName("access") val access: String,
    @SerializedName("connectionState") val connectionState: String,
    @SerializedName("firmware") val deviceFirmware: DeviceFirmware?,
    @SerializedName("product") val product: Product,
    @SerializedName("address") val address: Address,
    @SerializedName("alarm") val alarm: String,
    @SerializedName("online") val online: String,
    @SerializedName("role") val role: String,
)
