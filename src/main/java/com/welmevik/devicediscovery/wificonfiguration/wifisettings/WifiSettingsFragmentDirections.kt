/*
 * Builds the navigation action from the Wi-Fi settings destination to device pairing, carrying an
 * optional connection info argument. The companion factory wraps the model in the action class,
 * and that class builds a new bundle each time arguments is read.
 */
package com.welmevik.devicediscovery.wificonfiguration.wifisettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.pro.R
import java.io.Serializable

class WifiSettingsFragmentDirections private constructor() {
  data class ActionWifiSettingsFragmentToDevicePairingFragment(
    val connectionInfo: ConnectionInfoModel? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_wifiSettingsFragment_to_devicePairingFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The type of ConnectionInfoModel decides which bundle call stores it under the key
        // connectionInfo. A null model is still put, and if the type is neither Parcelable nor
        // Serializable the bundle stays empty.
        if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
          result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
          result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionWifiSettingsFragmentToDevicePairingFragment(connectionInfo: ConnectionInfoModel? = null): NavDirections =
        ActionWifiSettingsFragmentToDevicePairingFragment(connectionInfo)
  }
}
