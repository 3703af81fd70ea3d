/*
 * Holds two nullable feature flags read from JSON, where null marks a missing or null key,
 * distinct from false.
 */
package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName

data class DeviceFeatures (
    @SerializedName("offlineToken")
    val offlineToken: Boolean?,

    @SerializedName("fwUpdate")
    val fwUpdate: Boolean?,
)
