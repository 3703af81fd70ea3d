/*
 * Hands a discovered network service entry to the repository's createDeviceProps.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.net.nsd.NsdServiceInfo

internal fun parseServiceInfoItem(
    repository: DevicePairingRepository,
    item: NsdServiceInfo
) {
    repository.createDeviceProps(item)
}
