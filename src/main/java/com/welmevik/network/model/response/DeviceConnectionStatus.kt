/*
 * Gson decodes a device's id, name and cloud connection state into this.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.CloudConnectionState

/**
 * Every field is declared non-null.
 */
data class DeviceConnectionStatus(
	@SerializedName("id") val id:String,
	@SerializedName("name") val name:String,
	@SerializedName("connectionState") val connectionState: CloudConnectionState
)
