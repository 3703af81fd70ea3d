package com.welmevik.appsettings.profilesettings.notifications.view.fragment

/**
 * Holds no state, so every instance is equal and shares one hash code.
 */
class NotificationSystemsFragmentArgs() {

    override fun toString(): String {
        return "NotificationSystemsFragmentArgs(" +
                "isEmail=${false})"
    }

    /**
     * Matches the constant printed by toString, so any two instances hash alike.
     */
    override fun hashCode(): Int {
        var result = false.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationSystemsFragmentArgs) return false
        return true
    }
}
