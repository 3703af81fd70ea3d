package pushnotifications

import android.app.Activity
import android.content.Context

interface IPushNotificationRegistrationCallback {
    /**
     * Implementations register for push notifications when asked.
     */
    fun registerPushNotificationForSP()

    /**
     * Registers for push notifications from a screen, asking for the notification permission where
     * the platform requires it.
     */
    fun registerForPushNotifications(activity: Activity)

    /**
     * Fetches the push token, registers it and hands it to onToken.
     */
    fun getFcmToken(context: Context?, onToken: (String) -> Unit)
}
