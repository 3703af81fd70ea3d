/*
 * Holds the one required boolean argument for the notification systems screen and rebuilds it from
 * a Bundle.
 */
package com.welmevik.appsettings.profilesettings.notifications.view

import android.os.Bundle

data class NotificationSystemsFragmentArgs(
    val isEmail: Boolean
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationSystemsFragmentArgs {
            bundle.classLoader = NotificationSystemsFragmentArgs::class.java.classLoader
            val isEmail : Boolean
            // A missing key throws instead of quietly defaulting, because getBoolean alone would
            // return false and hide the omission.
            if (bundle.containsKey("isEmail")) {
                isEmail = bundle.getBoolean("isEmail")
            } else {
                throw IllegalArgumentException("Required argument \"isEmail\" is missing and does not have an android:defaultValue")
            }
            return NotificationSystemsFragmentArgs(isEmail)
        }
    }
}
