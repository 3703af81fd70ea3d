/*
 * Builds the navigation action from the systems screen to system details. The companion factory
 * wraps the two optional arguments in a private NavDirections. Its actionId names the destination,
 * and its arguments getter packs both values into a new Bundle on each access, under the keys
 * "item" and "notificationItem".
 */
package com.welmevik.pro.representation.systems.view.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.R
import com.welmevik.pro.representation.systemdetails.props.SystemArgs

import java.io.Serializable

class SystemsFragmentDirections private constructor() {
    private data class ActionSystemsFragmentToSystemDetailsFragment(
        val item: SystemArgs?, val notificationItem: NotificationItem?
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_systemsFragment_to_systemDetailsFragment

        override val arguments: Bundle
            /**
             * Each cast is guarded by the type test before it, and a null argument is stored as a
             * null entry under its key.
             */
            @Suppress("CAST_NEVER_SUCCEEDS") get() {
                val result = Bundle()
                // Parcelable is checked first, so it wins when a type is both; a type that is
                // neither makes the getter throw.
                if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    result.putParcelable("item", this.item as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    result.putSerializable("item", this.item as Serializable?)
                } else {
                    throw UnsupportedOperationException(
                        SystemArgs::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Same packing for the notification, decided independently of the item.
                if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                    result.putParcelable("notificationItem", this.notificationItem as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                    result.putSerializable(
                        "notificationItem", this.notificationItem as Serializable?
                    )
                } else {
                    throw UnsupportedOperationException(
                        NotificationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionSystemsFragmentToSystemDetailsFragment(
            item: SystemArgs?, notificationItem: NotificationItem?
        ): NavDirections {
            // Returned as the NavDirections interface, so callers only see the action id and the
            // argument bundle.
            return ActionSystemsFragmentToSystemDetailsFragment(item, notificationItem)
        }
    }
}
