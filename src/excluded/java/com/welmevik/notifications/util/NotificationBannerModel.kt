/*
 * Holds the latest notification timestamp and whether all notifications are read.
 */
package com.welmevik.notifications.util

data class NotificationBannerModel(
        val latestNotificationDate: Long,
        val readAll: Boolean
)
