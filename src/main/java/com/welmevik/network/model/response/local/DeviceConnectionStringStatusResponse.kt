package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

/** This class has connection status about local devices */
data class DeviceConnectionStringStatusResponse(

    @SerializedName("success")
    val answer: String,
)
