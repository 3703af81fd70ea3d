/*
 * Builds the navigation action from the system menu screen to the send-to-group screen, packing
 * props, the schedule flag and the menu id under the keys that
 * SendToGroupSystemMenuFragmentArgs.fromBundle reads. The companion factory and the two-argument
 * constructor both set isInScheduleMode to false.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.devicemenusystem.props.SendToGroupListProps
import com.welmevik.pro.R

import java.io.Serializable

class SendToGroupSystemMenuFragmentDirections private constructor() {
    data class ActionSendToGroupSystemMenuFragmentToSendToGroupFragment(
        val props: SendToGroupListProps,
        val isInScheduleMode: Boolean,
        val menuId: String
    ) : NavDirections {
        constructor(props: SendToGroupListProps, menuId: String) : this(props, false, menuId)

        override val actionId: Int get() = R.id.action_sendToGroupSystemMenuFragment_to_sendToGroupFragment

        /**
         * The casts below run only after isAssignableFrom has confirmed the interface, so the cast
         * warning is silenced.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isInScheduleMode", this.isInScheduleMode)
            if (Parcelable::class.java.isAssignableFrom(SendToGroupListProps::class.java)) {
                result.putParcelable("props", this.props as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SendToGroupListProps::class.java)) {
                result.putSerializable("props", this.props as Serializable)
            } else {
                throw UnsupportedOperationException(SendToGroupListProps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // menuId is always written, so fromBundle on the receiving side finds the key and
            // never falls back to its empty default.
            result.putString("menuId", this.menuId)
            return result
        }
    }

    companion object {
        fun actionSendToGroupSystemMenuFragmentToSendToGroupFragment(
            props: SendToGroupListProps,
            menuId: String
        ): NavDirections = ActionSendToGroupSystemMenuFragmentToSendToGroupFragment(props, menuId)
    }
}
