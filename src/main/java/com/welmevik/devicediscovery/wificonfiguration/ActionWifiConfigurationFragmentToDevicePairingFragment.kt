/*
 * Describes the move from the Wi-Fi configuration screen to device pairing, carrying an optional
 * connection-info model. The companion factory builds the data class. Navigation reads its
 * actionId to choose the destination and its arguments to fill the Bundle. The storage form,
 * Parcelable or Serializable, is chosen by checking the model's class at run time.
 */
package com.welmevik.devicediscovery.wificonfiguration

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.pro.R

import java.io.Serializable

class WifiConfigurationFragmentDirections {
    data class ActionWifiConfigurationFragmentToDevicePairingFragment(
        val connectionInfo: ConnectionInfoModel? = null
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_wifiConfigurationFragment_to_devicePairingFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Parcelable is checked first, so a model implementing both interfaces is stored
                // as Parcelable. A null connectionInfo is still written under the key as null. If
                // the model implements neither interface, the Bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                    result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                    result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
                }
                return result
            }
    }

    companion object {
        fun actionWifiConfigurationFragmentToDevicePairingFragment(connectionInfo: ConnectionInfoModel? = null): NavDirections =
            ActionWifiConfigurationFragmentToDevicePairingFragment(connectionInfo)
    }
}
