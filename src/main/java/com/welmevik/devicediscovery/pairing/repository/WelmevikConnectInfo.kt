package com.welmevik.devicediscovery.pairing.repository

/**
 * How the app may connect to the devices offered after a scan.
 */
data class WelmevikConnectInfo(
    val isCellularPollingEnabled: Boolean
)
