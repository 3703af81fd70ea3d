/*
 * Rebuilds the arguments of the notification details screen from a Bundle. fromBundle reads the
 * two required keys first, then the optional flag, and builds the data class from all three. A
 * missing or null "notification" or "systemType" ends in IllegalArgumentException before any later
 * key is read, while "isInPushNotificationFlow" falls back to false.
 */
package com.welmevik.notifications.notificationsdetails

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.core.utils.SystemType
import com.welmevik.notifications.NotificationItem
import java.io.Serializable

data class NotificationDetailsFragmentArgs(
    val notification: NotificationItem,
    val systemType: SystemType,
    val isInPushNotificationFlow: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailsFragmentArgs {
            // Set before any get so that Parcelable values stored in the bundle can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(NotificationDetailsFragmentArgs::class.java.classLoader)
            val __notification : NotificationItem?
            if (bundle.containsKey("notification")) {
                // Checks the declared class, not the stored value; a value of another type would
                // fail at the cast instead.
                if (Parcelable::class.java.isAssignableFrom(NotificationItem::class.java) || Serializable::class.java.isAssignableFrom(NotificationItem::class.java)) {
                    __notification = bundle.get("notification") as NotificationItem?
                } else {
                    throw UnsupportedOperationException(NotificationItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The nullable cast lets a key stored with null through, so it is rejected here.
                if (__notification == null) {
                    throw IllegalArgumentException("Argument \"notification\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"notification\" is missing and does not have an android:defaultValue")
            }
            val __systemType : SystemType?
            if (bundle.containsKey("systemType")) {
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java) || Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    __systemType = bundle.get("systemType") as SystemType?
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__systemType == null) {
                    throw IllegalArgumentException("Argument \"systemType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemType\" is missing and does not have an android:defaultValue")
            }
            // A bundle without the flag yields false, the same as one holding false.
            return NotificationDetailsFragmentArgs(__notification, __systemType, if(bundle.containsKey("isInPushNotificationFlow")) bundle.getBoolean("isInPushNotificationFlow") else false)
        }
    }
}
