package com.welmevik.devicediscovery.pairing.repository

/**
 * One device found on the local network, read from the TXT record of its DNS-SD service.
 */
data class DeviceSearchResult(
    val scheme: String,
    val port: Int,
    val deviceType: String,
    val name: String,
    val serialNumber: String,
    val status: String,
    val vendor: String,
    val firmwareId: String,
    val host: String?
)
