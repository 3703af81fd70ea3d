/*
 * Turns the fragment's argument Bundle into a typed value and rejects bundles that lack required
 * entries. deviceId and notification must be present as keys but may map to null. systemType must
 * be present and non-null. isInPushNotificationFlow is optional and defaults to false. Each
 * failure throws IllegalArgumentException, and a type that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException.
 */
package com.welmevik.notifications.view

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import java.io.Serializable

data class NotificationsFragmentArgs(
    val deviceId: String?,
    val systemType: SystemType,
    val notification: NotificationItem? = null,
    val isInPushNotificationFlow: Boolean = false
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationsFragmentArgs {
            // The bundle's class loader is set to this class's loader so Parcelable or
            // Serializable values of app classes can be read back.
            bundle.classLoader = NotificationsFragmentArgs::class.java.classLoader

            // Only the key's presence is checked. A bundle mapping deviceId to null passes and
            // yields a null deviceId.
            if (!bundle.containsKey("deviceId")) {
                throw IllegalArgumentException(
                    "Required argument \"deviceId\" is missing and does not have " +
                            "an android:defaultValue"
                )
            }

            val deviceId: String? = bundle.getString("deviceId")

            if (!bundle.containsKey("systemType")) {
                throw IllegalArgumentException(
                    "Required argument \"systemType\" is missing and does not" +
                            " have an android:defaultValue"
                )
            }

            if (!Parcelable::class.java.isAssignableFrom(SystemType::class.java) &&
                !Serializable::class.java.isAssignableFrom(SystemType::class.java)
            ) {
                throw UnsupportedOperationException(
                    SystemType::class.java.name + " must implement Parcelable or" +
                            " Serializable or must be an Enum."
                )
            }

            // A null value is rejected by the elvis. A value of some other type fails the cast
            // with ClassCastException instead.
            val systemType = bundle.get("systemType") as SystemType?
                ?: throw java.lang.IllegalArgumentException(
                    "Argument \"systemType\" is " +
                            "marked as non-null but was passed a null value."
                )

            // Unlike the constructor's null default, fromBundle demands the key. A null value
            // under it is still accepted.
            if (!bundle.containsKey("notification")) {
                throw java.lang.IllegalArgumentException(
                    "Required argument \"notification\" is missing and does not have an android:defaultValue"
                )
            }

            if (!Parcelable::class.java.isAssignableFrom(NotificationItem::class.java) &&
                !Serializable::class.java.isAssignableFrom(NotificationItem::class.java)
            ) {
                throw UnsupportedOperationException(
                    NotificationItem::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }


            // A null value gives a null notification, so no details screen is opened. The
            // push-flow flag below reads false when its key is absent.
            val notification: NotificationItem? = bundle.get("notification") as NotificationItem?

            val isInPushNotificationFlow =
                bundle.containsKey("isInPushNotificationFlow") && bundle.getBoolean(
                    "isInPushNotificationFlow"
                )

            return NotificationsFragmentArgs(
                deviceId,
                systemType,
                notification,
                isInPushNotificationFlow
            )
        }
    }
}
