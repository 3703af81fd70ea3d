/*
 * Holds profile, agreement, language, unit, time zone and notification fields. The user id, full
 * name, preferred language and VAT number may be null; all other fields are required.
 */
package com.welmevik.appsettings.profilesettings.notifications.props

data class UserNotificationProps(
    val userId: String?,
    val fullName: String?,
    val addressId: String,
    val acceptedAgreement: Int,
    val acceptedPrivacyPolicy: Int,
    val preferredLanguage: String?,
    val isDemo: Boolean,
    val emailNotifications: Boolean,
    val pushNotifications: Boolean,
    val systemUnit: String,
    val vatNumber: String?,
    val tzID: Int
)
