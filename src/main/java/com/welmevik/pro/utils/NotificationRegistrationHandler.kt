package com.welmevik.pro.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessaging
import com.welmevik.authorization.utils.pushnotification.IPushNotificationRegisterService

import pushnotifications.IPushNotificationRegistrationCallback

class NotificationRegistrationHandler(private val service: IPushNotificationRegisterService) :
    IPushNotificationRegistrationCallback {

    override fun registerPushNotificationForSP() {
        // The token is fetched without waiting; a failed fetch registers nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // The token is only sent after the fetch has completed, never earlier.
            if (it.isSuccessful) {
                service.registerPushNotification(it.result.toString())
            }
        }
    }

    /**
     * Asks for the notification permission where the platform requires it (Android 13+), then
     * registers this device's push token.
     */
    override fun registerForPushNotifications(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
        }
        registerPushNotificationForSP()
    }

    /**
     * Fetches the push token, registers it and hands it to [onToken]; a failed fetch does neither.
     */
    override fun getFcmToken(context: Context?, onToken: (String) -> Unit) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                val token = it.result.toString()
                service.registerPushNotification(token)
                onToken(token)
            }
        }
    }
}
