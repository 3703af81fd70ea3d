/*
 * Packs an optional ConnectionInfoModel into an Android Bundle under the "connectionInfo" key and
 * reads it back; toBundle and fromBundle must use the same key.
 */
package com.welmevik.devicediscovery.pairing

import android.os.Bundle
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel

data class DevicePairingFragmentArgs(
    val connectionInfo: ConnectionInfoModel? = null
) {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelable("connectionInfo", this.connectionInfo)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DevicePairingFragmentArgs {
            // Set the class loader first so the parcelable can be unmarshalled with this app's
            // classes.
            bundle.classLoader = DevicePairingFragmentArgs::class.java.classLoader
            // A missing key gives null args rather than an error.
            val connectionInfo: ConnectionInfoModel? = if (bundle.containsKey("connectionInfo")) {
                bundle.get("connectionInfo") as ConnectionInfoModel?
            } else {
                null
            }
            return DevicePairingFragmentArgs(connectionInfo)
        }
    }
}
