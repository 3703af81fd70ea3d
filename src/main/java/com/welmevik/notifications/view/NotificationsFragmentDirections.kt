/*
 * Builds the navigation action that opens the notification details screen from the notifications
 * list. The companion factory creates the action, and the navigation framework reads its actionId
 * and arguments when navigating. The arguments getter packs the notification, the system type and
 * the push-flow flag into a fresh Bundle under the keys "notification", "systemType" and
 * "isInPushNotificationFlow".
 */
package com.welmevik.notifications.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.pro.R
import java.io.Serializable

class NotificationsFragmentDirections private constructor() {

    data class ActionNotificationsFragmentToNotificationDetailsFragment(
        val notification: NotificationItem,
        val systemType: SystemType,
        val isInPushNotificationFlow: Boolean
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_notificationsFragment_to_notificationDetailsFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable. The check is made against the declared
                // class, not the runtime object, so it gives the same result on every read. If
                // neither interface applies, the exception is thrown when arguments is read, not
                // when the action is built.
                if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                    result.putParcelable("notification", this.notification as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                    result.putSerializable("notification", this.notification as Serializable)
                } else {
                    throw UnsupportedOperationException(NotificationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // The system type goes through the same Parcelable-then-Serializable choice as the
                // notification, with the same failure on read.
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putParcelable("systemType", this.systemType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    result.putSerializable("systemType", this.systemType as Serializable)
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                result.putBoolean("isInPushNotificationFlow", this.isInPushNotificationFlow)
                return result
            }
    }

    companion object {
        /**
         * When the flag is omitted it defaults to false.
         */
        fun actionNotificationsFragmentToNotificationDetailsFragment(
            notification: NotificationItem,
            systemType: SystemType,
            isInPushNotificationFlow: Boolean = false
        ): NavDirections = ActionNotificationsFragmentToNotificationDetailsFragment(
            notification,
            systemType,
            isInPushNotificationFlow
        )
    }
}
