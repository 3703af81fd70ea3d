/*
 * Describes the global send-to-group navigation action: the companion factory builds an
 * ActionGlobalSendToGroup, whose actionId and arguments Bundle carry the target route and its
 * three values.
 */
package com.welmevik.pro

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.devicemenusystem.props.SendToGroupListProps

import java.io.Serializable

class SystemDetailsGraphDirections private constructor() {
  data class ActionGlobalSendToGroup(
    val props: SendToGroupListProps?,
    val isInScheduleMode: Boolean = false,
    val menuId: String?
  ) : NavDirections {
    /**
     * Leaves isInScheduleMode at false; the companion factory uses this constructor, so directions
     * built there never enable schedule mode.
     */
    constructor(props: SendToGroupListProps?, menuId: String?) : this(props, false, menuId)

    override val actionId: Int
      get() = R.id.action_global_send_toGroup

    override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putBoolean("isInScheduleMode", this.isInScheduleMode)
      // The branch depends on the props class, not the instance, so every call takes the same
      // path; a null props is still stored under the key.
      if (Parcelable::class.java.isAssignableFrom(SendToGroupListProps::class.java)) {
        result.putParcelable("props", this.props as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SendToGroupListProps::class.java)) {
        result.putSerializable("props", this.props as Serializable?)
      } else {
        throw UnsupportedOperationException(SendToGroupListProps::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("menuId", this.menuId)
      return result
    }
  }

  companion object {
    fun actionGlobalSendToGroup(props: SendToGroupListProps?, menuId: String?): NavDirections =
        ActionGlobalSendToGroup(props, menuId)
  }
}
