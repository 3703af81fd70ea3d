package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * An accessory listed under a cloud device; the device list shows it by name.
 */
data class CloudDeviceAccessory(
    @SerializedName("name") val name: String
)
