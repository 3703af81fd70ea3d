/*
 * Builds navigation directions for two global actions: opening the device menu fragment and
 * sending to a group. Each data class pairs a fixed action id with an argument Bundle that is
 * rebuilt every time `arguments` is read. The companion functions are the entry points and return
 * these objects typed as NavDirections. The private constructor keeps the outer class from being
 * instantiated.
 */
package com.welmevik.devicemenusystem

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.core.utils.SystemType
import com.welmevik.devicemenusystem.props.SendToGroupListProps
import com.welmevik.pro.R
import java.io.Serializable

class DeviceMenuSystemGraphDirections private constructor() {
  public data class ActionGlobalDeviceMenuFragment(
    public val menuId: Long,
    public val deviceId: String,
    public val systemType: SystemType,
    public val isLink: Boolean
  ) : NavDirections {
    /**
     * The action id is taken from the generated resource, so it is the same for every instance.
     */
    public override val actionId: Int = R.id.action_global_deviceMenuFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The key strings must match exactly what the receiving destination reads. This action
        // uses menu_id, device_id, isLink and system_type.
        result.putLong("menu_id", this.menuId)
        result.putString("device_id", this.deviceId)
        result.putBoolean("isLink", this.isLink)
        // The check runs on SystemType's class at runtime and picks the Bundle put method. A Java
        // enum would pass the Serializable check. A type matching neither makes reading
        // `arguments` throw.
        if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
          result.putParcelable("system_type", this.systemType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
          result.putSerializable("system_type", this.systemType as Serializable)
        } else {
          throw UnsupportedOperationException(SystemType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public data class ActionGlobalSendToGroup(
    public val props: SendToGroupListProps,
    public val menuId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_send_toGroup

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same runtime choice for the props object. If SendToGroupListProps is
        // neither Parcelable nor Serializable, the getter throws before menuId is stored.
        if (Parcelable::class.java.isAssignableFrom(SendToGroupListProps::class.java)) {
          result.putParcelable("props", this.props as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SendToGroupListProps::class.java)) {
          result.putSerializable("props", this.props as Serializable)
        } else {
          throw UnsupportedOperationException(SendToGroupListProps::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Here menuId is a String under the key menuId, unlike the Long under menu_id in the
        // device menu action.
        result.putString("menuId", this.menuId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalDeviceMenuFragment(
      menuId: Long,
      deviceId: String,
      systemType: SystemType,
      isLink: Boolean
    ): NavDirections = ActionGlobalDeviceMenuFragment(menuId, deviceId, systemType, isLink)

    public fun actionGlobalSendToGroup(props: SendToGroupListProps, menuId: String): NavDirections =
        ActionGlobalSendToGroup(props, menuId)
  }
}
