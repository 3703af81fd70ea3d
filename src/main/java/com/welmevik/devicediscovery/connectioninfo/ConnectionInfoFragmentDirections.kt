/*
 * Describes navigation from the connection info screen to device pairing, with an optional
 * ConnectionInfoModel that is null by default. The arguments getter chooses how to store the model
 * by checking its class at run time, Parcelable before Serializable, and stores it under
 * "connectionInfo".
 */
package com.welmevik.devicediscovery.connectioninfo

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.pro.R

import java.io.Serializable

class ConnectionInfoFragmentDirections private constructor() {
  public data class ActionConnectionInfoFragmentToDevicePairingFragment(
    public val connectionInfo: ConnectionInfoModel? = null,
  ) : NavDirections {
    public override val actionId: Int =
        com.welmevik.pro.R.id.action_connectionInfoFragment_to_devicePairingFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // ConnectionInfoModel implements Parcelable, so this branch always runs, and a null model
        // is stored as a null Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
          result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
          result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
        }
        return result
      }
  }

  public companion object {
    public fun actionConnectionInfoFragmentToDevicePairingFragment(connectionInfo: ConnectionInfoModel? = null):
        NavDirections = ActionConnectionInfoFragmentToDevicePairingFragment(connectionInfo)
  }
}
