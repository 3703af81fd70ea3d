/*
 * Holds the timestamp of the newest notification; readAll is always true, so it adds nothing that
 * varies to hashCode or toString.
 */
package com.welmevik.notifications.props

data class NotificationBannerModel(val latestNotificationDate: Long) {
    val readAll : Boolean = true

    override fun hashCode(): Int {
        return latestNotificationDate.hashCode() * 31 + readAll.hashCode()
    }

    override fun toString(): String {
        return "NotificationBannerModel(latestNotificationDate=$latestNotificationDate, readAll=$readAll)"
    }
}
