/*
 * Holds the single isEmail argument of the notification-systems screen and rebuilds it from a
 * Bundle. Equality, hashing and the text form depend only on that flag, so two instances with the
 * same value compare equal.
 */
package com.welmevik.appsettings.profilesettings.notifications.view.fragment

import android.os.Bundle

/**
 * Arguments of the per-system notification screen: isEmail picks the e-mail channel, otherwise push.
 */
class NotificationSystemsFragmentArgs(
    val isEmail: Boolean
) {

    override fun toString(): String {
        return "NotificationSystemsFragmentArgs(" +
                "isEmail=${isEmail})"
    }

    override fun hashCode(): Int {
        var result = isEmail.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSystemsFragmentArgs) return false
        return isEmail == other.isEmail
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationSystemsFragmentArgs {
            bundle.classLoader = NotificationSystemsFragmentArgs::class.java.classLoader
            val isEmail : Boolean
            // A missing key throws instead of defaulting, because getBoolean alone would return
            // false and silently open the push screen.
            if (bundle.containsKey("isEmail")) {
                isEmail = bundle.getBoolean("isEmail")
            } else {
                throw IllegalArgumentException("Required argument \"isEmail\" is missing and does not have an android:defaultValue")
            }
            return NotificationSystemsFragmentArgs(isEmail)
        }
    }
}
