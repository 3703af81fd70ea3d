/*
 * Carries the single isCellularEnabled flag for the manual entry screen and converts it to and
 * from a Bundle under the same key. fromBundle treats a missing key as false, so a round trip
 * through toBundle restores the original value.
 */
package com.welmevik.devicediscovery.wificonfiguration.entermanually

import android.os.Bundle

data class EnterManuallyFragmentArgs(
    val isCellularEnabled: Boolean = false
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isCellularEnabled", this.isCellularEnabled)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterManuallyFragmentArgs {
            bundle.classLoader = EnterManuallyFragmentArgs::class.java.classLoader
            val isCellularEnabled: Boolean = if (bundle.containsKey("isCellularEnabled")) {
                bundle.getBoolean("isCellularEnabled")
            } else {
                false
            }
            return EnterManuallyFragmentArgs(isCellularEnabled)
        }
    }
}
