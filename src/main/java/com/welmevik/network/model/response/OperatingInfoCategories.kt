/*
 * Groups device parameters under a named operating-info category; every field is nullable, so an
 * absent JSON key leaves it null.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.DeviceParameter

data class OperatingInfoCategories(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("parameters")
    val parameters: ArrayList<DeviceParameter>?
)
