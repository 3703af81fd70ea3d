package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

/** This class has basic device features details about local devices */
data class DeviceFeature(

    @SerializedName("offlineToken")
    val offlineToken: Boolean?,

    @SerializedName("fwUpdate")
    val fwUpdate: Boolean?,

    @SerializedName("wifiNetworks")
    val wifiNetworks: Boolean?,

    @SerializedName("cellular")
    val cellular: Boolean?
)
