package com.welmevik.core.utils.manager.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager

class NotificationPrefManager(private val context: Context) : INotificationPrefManager {

    /**
     * Passing null stores null under the banner model key; apply writes in the background.
     */
    override fun updateNotificationBannerModel(bannerModel: String?) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(PREF_NOTIFICATION_BANNER_MODEL, bannerModel).apply()
    }

    /**
     * This will clear all push notifications available in mobile notification stack
     * @param context activity's context to fetch notification manager
     */
    override fun clearAllNotification(context: Context) {
        // Uses the context passed in rather than the constructor's context.
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancelAll()
    }

    private companion object {
        private const val PREF_NOTIFICATION_BANNER_MODEL = "bannerModel"
    }

}
