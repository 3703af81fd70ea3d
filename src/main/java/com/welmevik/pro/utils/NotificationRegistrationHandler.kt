package com.welmevik.pro.utils

import com.google.firebase.messaging.FirebaseMessaging
import com.welmevik.authorization.utils.pushnotification.IPushNotificationRegisterService

import pushnotifications.IPushNotificationRegistrationCallback

class NotificationRegistrationHandler(private val service: IPushNotificationRegisterService) :
    IPushNotificationRegistrationCallback {

    override fun registerPushNotificationForSP() {
        // The token is fetched without waiting. Reading the result of a failed task throws instead
        // of passing on an empty token.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            // The token is only sent after the fetch has completed, never earlier.
            service.registerPushNotificationForSP(it.result.toString())
        }
    }
}
