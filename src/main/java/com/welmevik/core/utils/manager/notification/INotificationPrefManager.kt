/*
 * Contract for storing a notification banner model string and for clearing all notifications
 * through a Context.
 */
package com.welmevik.core.utils.manager.notification

import android.content.Context

interface INotificationPrefManager {
    fun updateNotificationBannerModel(bannerModel: String?)
    fun clearAllNotification(context: Context)
}
