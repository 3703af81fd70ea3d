/*
 * Wraps the device parameter list that Gson reads from the JSON "parameters" key.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.DeviceParameter

data class ParametersResponse(
    @SerializedName("parameters")
    val parameters: List<DeviceParameter>
)
