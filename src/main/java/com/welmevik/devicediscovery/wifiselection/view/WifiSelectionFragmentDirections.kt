/*
 * Builds the navigation action from Wi-Fi selection to device pairing. The companion factory
 * returns an action object whose actionId names the graph action and whose arguments put the
 * optional connection info into a Bundle under "connectionInfo".
 */
package com.welmevik.devicediscovery.wifiselection.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.pro.R

import java.io.Serializable

/**
 * The private constructor means this class is never instantiated; callers use only its companion
 * factory.
 */
class WifiSelectionFragmentDirections private constructor() {
  data class ActionWifiSelectionFragmentToDevicePairingFragment(
    val connectionInfo: ConnectionInfoModel? = null,
  ) : NavDirections {
    override val actionId: Int = R.id.action_wifiSelectionFragment_to_devicePairingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Picks the Bundle put by checking at runtime whether ConnectionInfoModel is Parcelable,
        // then Serializable. If it is neither, the Bundle stays empty. A null connectionInfo is
        // still written under the key as a null value.
        if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
          result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
          result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
        }
        return result
      }
  }

  companion object {
    fun actionWifiSelectionFragmentToDevicePairingFragment(connectionInfo: ConnectionInfoModel? = null): NavDirections =
        ActionWifiSelectionFragmentToDevicePairingFragment(connectionInfo)
  }
}
