/*
 * Carries the single isCellularEnabled flag for the Wi-Fi selection screen to and from a Bundle
 * under the key "isCellularEnabled". fromBundle falls back to false when the key is absent, which
 * matches the constructor default.
 */
package com.welmevik.devicediscovery.wifiselection.view

import android.os.Bundle

data class WifiSelectionFragmentArgs(
    val isCellularEnabled: Boolean = false
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCellularEnabled", this.isCellularEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WifiSelectionFragmentArgs {
            bundle.classLoader = WifiSelectionFragmentArgs::class.java.classLoader
            val isCellularEnabled: Boolean = if (bundle.containsKey("isCellularEnabled")) {
                bundle.getBoolean("isCellularEnabled")
            } else {
                false
            }
            return WifiSelectionFragmentArgs(isCellularEnabled)
        }
    }
}
