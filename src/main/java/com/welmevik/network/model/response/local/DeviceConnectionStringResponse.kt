package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

/** This class has the connection string token of local devices */
data class DeviceConnectionStringResponse(

    @SerializedName("token")
    val token: String,
)
