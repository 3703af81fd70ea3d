package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

/**
 * Local API device list response
 */
data class LocalDeviceListResponse(
    @SerializedName("devices") val devices: List<DeviceResponse>
)
