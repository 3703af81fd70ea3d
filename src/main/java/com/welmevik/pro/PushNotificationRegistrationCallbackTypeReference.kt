/*
 * Captures the generic type IPushNotificationRegistrationCallback as a Kodein TypeReference
 * subclass.
 */
package com.welmevik.pro

import org.kodein.di.TypeReference
import pushnotifications.IPushNotificationRegistrationCallback

class PushNotificationRegistrationCallbackTypeReference :
    TypeReference<IPushNotificationRegistrationCallback>()
