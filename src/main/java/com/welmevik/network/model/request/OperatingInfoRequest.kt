/*
 * Gson request body linking a device and service partner id to chart and access-level strings.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class OperatingInfoRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("servicePartnerId") val servicePartnerId: Int,
    @SerializedName("chart") val chart: String,
    @SerializedName("accessLevel") val accessLevel: String
)
