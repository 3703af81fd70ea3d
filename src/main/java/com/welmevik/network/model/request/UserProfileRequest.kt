/*
 * Describes a user profile for Gson to serialize, mixing nullable text fields with required ids,
 * flags and a unit system.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

/**
 * The two acceptance fields are sent as Int while the notification choices are Boolean, and
 * addressId, tzId and unitSystem can't be null.
 */
data class UserProfileRequest(
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("addressId")
    val addressId: String,
    @SerializedName("tzId")
    val tzId: Int,
    @SerializedName("vatNumber")
    val vatNumber: String?,
    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int,
    @SerializedName("preferredLanguage")
    val preferredLanguage: String?,
    @SerializedName("emailNotifications")
    val emailNotifications: Boolean,
    @SerializedName("pushNotifications")
    val pushNotifications: Boolean,
    @SerializedName("unitSystem")
    val unitSystem: String
)
