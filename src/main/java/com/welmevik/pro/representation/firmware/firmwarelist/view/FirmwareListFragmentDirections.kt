/*
 * Builds the navigation action from the firmware list to the firmware I/O screen, passing an
 * optional firmware item as the argument "firmwareItem". Callers use the companion factory, which
 * wraps the item in a NavDirections with the action id and a bundle built on demand.
 */
package com.welmevik.pro.representation.firmware.firmwarelist.view

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.pro.R
import com.welmevik.pro.representation.firmware.FirmwareItemProps

import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only entry point.
 */
class FirmwareListFragmentDirections private constructor() {
  data class ActionFirmwareListFragmentToFirmwareIOFragment(
    val firmwareItem: FirmwareItemProps?
  ) : NavDirections {
    override val actionId: Int get() = R.id.action_firmwareListFragment_to_firmwareIOFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      // Parcelable is checked before Serializable; a null item is stored as null, and a type that
      // is neither throws when arguments is read.
      if (Parcelable::class.java.isAssignableFrom(FirmwareItemProps::class.java)) {
        result.putParcelable("firmwareItem", this.firmwareItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FirmwareItemProps::class.java)) {
        result.putSerializable("firmwareItem", this.firmwareItem as Serializable?)
      } else {
        throw UnsupportedOperationException(FirmwareItemProps::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    public
        /**
         * Returns the data class typed as NavDirections for the navigation controller.
         */
        fun actionFirmwareListFragmentToFirmwareIOFragment(firmwareItem: FirmwareItemProps?):
        NavDirections = ActionFirmwareListFragmentToFirmwareIOFragment(firmwareItem)
  }
}
