/*
 * Captures PushNotificationActionHandler as a type token for Kodein lookups.
 */
package com.welmevik.pro.representation.main

import pushnotifications.PushNotificationActionHandler

class BindPushNotificationActionHandlerTypeReference : 
        org.kodein.di.TypeReference<PushNotificationActionHandler>()
