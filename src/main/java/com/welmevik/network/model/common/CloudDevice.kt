/*
 * Describes one cloud device as Gson reads it, including its connection state, firmware versions,
 * accessories and slave devices.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Gson sets connectionState to null when the JSON holds a string that matches none of the enum's
 * serialized names. Slaves can also be null, whereas accessories is typed non-null.
 */
data class CloudDevice(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String?,
    @SerializedName("serialNumber") val serialNumber: String?,
    @SerializedName("description") val description: String,
    @SerializedName("deviceType") val deviceType: String?,
    @SerializedName("connectionState") val connectionState: CloudConnectionState?,
    @SerializedName("lastActivityTime") val lastActivityTime: String,
    @SerializedName("currentFwVersion") val currentFwVersion: String?,
    @SerializedName("desiredFwVersion")  val desiredFwVersion: String?,
    @SerializedName("firmwareId") val firmwareId: String?,
    @SerializedName("battery") val battery: String?,
    @SerializedName("alarm") val alarm: String,
    @SerializedName("online") val online: String,
    @SerializedName("role") val role: String,
    @SerializedName("brandId") val brandId:String,
    @SerializedName("accessories") val accessories: List<CloudDeviceAccessory>,
    @SerializedName("slaves") val slaves: List<SlaveDevice>?
)
