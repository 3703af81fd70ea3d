/*
 * Request body for adding a device. Only serialNumber is required; the tokens, name, group and
 * nested AddressRequest may all be null.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class AddDeviceRequest(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("token")
    val token: String?,
    @SerializedName("offlineToken")
    val offlineToken: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("groupId")
    val groupId: String?,
    @SerializedName("address")
    val address: AddressRequest?
)
