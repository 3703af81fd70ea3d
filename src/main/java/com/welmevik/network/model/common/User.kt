/*
 * Holds a user account record as Gson reads it from JSON, each property bound by @SerializedName
 * to its key, so some Kotlin names differ from their keys: userId reads "id" and isDemoUser reads
 * "isDemo".
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * The defaults for tzId (0) and isDemoUser (false) apply when Kotlin code calls this constructor;
 * acceptedAgreement and acceptedPrivacyPolicy are read as whole numbers, not as true or false.
 */
data class User(
    @SerializedName("id")
    val userId: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("isCompany")
    val isCompany: Boolean?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("addressId")
    val addressId: String?,
    @SerializedName("tzId")
    val tzId: Int = 0,
    @SerializedName("emailNotifications")
    val emailNotifications: Boolean,
    @SerializedName("vatNumber")
    val vatNumber: String?,
    @SerializedName("acceptedAgreement")
    val acceptedAgreement: Int,
    @SerializedName("acceptedPrivacyPolicy")
    val acceptedPrivacyPolicy: Int,
    @SerializedName("preferredLanguage")
    val preferredLanguage: String?,
    @SerializedName("isDemo")
    val isDemoUser: Boolean = false,
    @SerializedName("address")
    val address: Address?,
    @SerializedName("spRoles")
    val spRoles: List<String>,
    @SerializedName("pushNotifications")
    val pushNotifications: Boolean,
    @SerializedName("unitSystem")
    val unitSystem: String?,
    @SerializedName("canMigrateUplinkAccount")
    val canMigrateUplinkAccount: Boolean,
    @SerializedName("informAboutMigration")
    val informAboutMigration: Boolean,
    @SerializedName("userSite")
    val userSite: String?
)
