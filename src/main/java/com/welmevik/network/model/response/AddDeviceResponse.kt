package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for response of add device
 * @param groupId group Id of device
 * @param serialNumber - Serial number of device
 * @param online - device connected online status
 */
data class AddDeviceResponse(
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("online")
    val online: Boolean
)
