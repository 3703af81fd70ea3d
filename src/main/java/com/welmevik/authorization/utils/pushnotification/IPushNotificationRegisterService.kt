/*
 * Contract for submitting a device's push token for registration, where the token may be null.
 */
package com.welmevik.authorization.utils.pushnotification

interface IPushNotificationRegisterService {
    fun registerPushNotification(token: String?)
}
