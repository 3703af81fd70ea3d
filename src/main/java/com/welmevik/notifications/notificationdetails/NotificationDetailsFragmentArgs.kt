/*
 * Holds the three arguments the notification details screen receives and rebuilds them from a
 * Bundle. fromBundle reads each key in turn: notification and systemType must be present and
 * non-null or it throws, while isInPushNotificationFlow falls back to false. equals, hashCode and
 * toString all cover the same three fields, so two instances built from equal values compare equal
 * and hash alike.
 */
package com.welmevik.notifications.notificationdetails

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.props.NotificationItem
import java.io.Serializable

class NotificationDetailsFragmentArgs {
    val notification: NotificationItem
    val systemType: SystemType
    val isInPushNotificationFlow: Boolean

    constructor(notification: NotificationItem, systemType: SystemType, isInPushNotificationFlow: Boolean) {
        this.notification = notification
        this.systemType = systemType
        this.isInPushNotificationFlow = isInPushNotificationFlow
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationDetailsFragmentArgs) return false
        if (notification != other.notification) return false
        if (systemType != other.systemType) return false
        if (isInPushNotificationFlow != other.isInPushNotificationFlow) return false
        return true
    }

    /**
     * Folds the fields in the same order equals checks them, each step as result = 31 * result +
     * next hash, so equal arguments always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = notification.hashCode()
        result = 31 * result + systemType.hashCode()
        result = 31 * result + isInPushNotificationFlow.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationDetailsFragmentArgs(notification=$notification, systemType=$systemType, isInPushNotificationFlow=$isInPushNotificationFlow)"
    }

    companion object {
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // Gives the Bundle this class's loader before any get call, so it can unmarshal the
            // app's own NotificationItem and SystemType classes.
            bundle.setClassLoader(NotificationDetailsFragmentArgs::class.java.classLoader)
            val __notification : NotificationItem?
            if (bundle.containsKey("notification")) {
                // This test depends only on the declared class, so it gives the same answer on
                // every call; a type that is neither Parcelable nor Serializable throws instead of
                // being read.
                if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        NotificationItem::class.java
                    )
                ) {
                    // The cast is to a nullable type so that a stored null passes here and is
                    // rejected by the check below; a stored value of another type fails the cast.
                    __notification = bundle.get("notification") as NotificationItem?
                } else {
                    throw UnsupportedOperationException(
                        NotificationItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The key can exist with a null value, and that case is rejected as well.
                if (__notification == null) {
                    throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key throws because notification has no default value.
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            val __systemType : SystemType?
            if (bundle.containsKey("systemType")) {
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java) ||
                    Serializable::class.java.isAssignableFrom(
                        SystemType::class.java
                    )
                ) {
                    __systemType = bundle.get("systemType") as SystemType?
                } else {
                    throw UnsupportedOperationException(
                        SystemType::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__systemType == null) {
                    throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue")
            }
            val __isInPushNotificationFlow : Boolean
            // This argument is optional; a missing key gives false rather than an error.
            if (bundle.containsKey("isInPushNotificationFlow")) {
                __isInPushNotificationFlow = bundle.getBoolean("isInPushNotificationFlow")
            } else {
                __isInPushNotificationFlow = false
            }
            // Both object arguments are non-null by this point, because every other path above has
            // thrown.
            return NotificationDetailsFragmentArgs(__notification,__systemType,__isInPushNotificationFlow)
        }
    }
}
