/*
 * Builds navigation directions for the device discovery graph's global actions. The device setup
 * and logs actions carry only an action id, while the FAQ action also carries a brand.
 */
package com.welmevik.devicediscovery

import androidx.navigation.ActionOnlyNavDirections
import android.os.Bundle

import androidx.navigation.NavDirections

import com.welmevik.pro.R

class DeviceDiscoveryGraphDirections private constructor() {
  public data class ActionGlobalFaqGraph(
    public val brand: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_faqGraph

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on every read and holds only the brand, under the key "brand".
        result.putString("brand", this.brand)
        return result
      }
  }

  public companion object {
    public fun actionGlobalDeviceSetupFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_deviceSetupFragment)

    public fun actionGlobalLogsGraph(): NavDirections =
        ActionOnlyNavDirections(R.id.action_global_logsGraph)

    public fun actionGlobalFaqGraph(brand: String): NavDirections = ActionGlobalFaqGraph(brand)
  }
}
