/*
 * Holds a user's profile as Gson reads it from a JSON response, including accepted agreement
 * numbers, notification switches, unit system, language and tzId.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only preferredLanguage and vatNumber are nullable; acceptedAgreement and acceptedPrivacyPolicy
 * are typed Int, like the fields of UserLatestAgreementsResponse.
 */
data class UserProfileResponse(
    @SerializedName("userId") val userId: String,
    @SerializedName("fullName") val fullName: String,
    @SerializedName("addressId") val addressId: String,
    @SerializedName("acceptedAgreement") val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy") val acceptedPrivacyPolicy: Int,
    @SerializedName("preferredLanguage") val preferredLanguage: String?,
    @SerializedName("isDemo") val isDemo: Boolean,
    @SerializedName("emailNotifications") val emailNotifications: Boolean,
    @SerializedName("pushNotifications") val pushNotifications: Boolean,
    @SerializedName("unitSystem") val unitSystem: String,
    @SerializedName("vatNumber") val vatNumber: String?,
    @SerializedName("tzId") val tzId: Int,
)
