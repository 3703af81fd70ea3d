package com.welmevik.network.model.response.local

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.AidMode
import com.welmevik.network.model.common.CloudEnvironment
import com.welmevik.network.model.common.ConnectionState
import com.welmevik.network.model.common.Product
import com.welmevik.network.model.common.SmartHomeMode
import com.welmevik.network.model.common.WifiState
import com.welmevik.network.model.common.pairing.CellularState
import com.welmevik.network.model.common.pairing.PairingState

/**
 * Local API device representation
 */
data class DeviceResponse(
    @SerializedName("deviceIndex") val deviceIndex: Int,
    @SerializedName("product") val product: Product,
    @SerializedName("pairingState") val pairingState: PairingState,
    @SerializedName("aidMode") val aidMode: AidMode?,
    @SerializedName("smartMode") val smartMode: SmartHomeMode?,
    @SerializedName("cellularState") val cellularState: CellularState?,
    @SerializedName("wifiState") val wifiState: WifiState?,
    @SerializedName("onlineState") val onlineState: ConnectionState?,
    @SerializedName("cloudState") val cloudState: ConnectionState?,
    @SerializedName("features") val features: DeviceFeature?,
    @SerializedName("cloudEnvironment") val cloudEnvironment: CloudEnvironment?
)
