package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * Gson serializes this as the push registration body. Only name is nullable, so a null name may be
 * omitted from the JSON, depending on Gson settings.
 */
data class PushNotificationRequest(
    @SerializedName("deviceId") val deviceId: String,
    @SerializedName("platformType")val platformType: String,
    @SerializedName("token") val token: String,
    @SerializedName("name") val name: String?
)
/**
 * request params for push notification
 *
 * @property deviceId
 * @property platformType
 * @property token
 */
