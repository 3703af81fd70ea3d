/*
 * Gson request body for notification preferences: boolean email and push switches plus an integer
 * regularNotifications value.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ProUserNotificationRequest(
    @SerializedName("emailNotifications")
    val emailNotifications: Boolean,
    @SerializedName("pushNotifications")
    val pushNotifications: Boolean,
    @SerializedName("regularNotifications")
    val regularNotifications: Int
)
