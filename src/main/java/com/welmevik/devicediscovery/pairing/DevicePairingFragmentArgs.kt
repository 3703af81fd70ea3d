package com.welmevik.devicediscovery.pairing

import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

/**
 * connectionInfo defaults to null, so args may be built without it.
 */
data class DevicePairingFragmentArgs(
    val connectionInfo: ConnectionInfoModel? = null
)
