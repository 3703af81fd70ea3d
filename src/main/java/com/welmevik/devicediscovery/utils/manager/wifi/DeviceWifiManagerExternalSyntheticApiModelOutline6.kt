/*
 * Supplies a new WifiNetworkSpecifier.Builder through a companion method that Java callers can
 * invoke statically.
 */
package com.welmevik.devicediscovery.utils.manager.wifi

import android.net.wifi.WifiNetworkSpecifier

internal class DeviceWifiManagerExternalSyntheticApiModelOutline6 {
    companion object {
        @JvmStatic
        fun m(): WifiNetworkSpecifier.Builder = WifiNetworkSpecifier.Builder()
    }
}
