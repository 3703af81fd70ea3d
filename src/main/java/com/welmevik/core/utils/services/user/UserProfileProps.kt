/*
 * Holds one user's profile as fetched from the server, with agreement and privacy-policy
 * acceptance as integers and the time zone as an integer id.
 */
package com.welmevik.core.utils.services.user

data class UserProfileProps (
    val userId : String?,
    val fullName : String?,
    val addressId : String,
    val acceptedAgreement : Int,
    val acceptedPrivacyPolicy : Int,
    val preferredLanguage : String?,
    val isDemo : Boolean,
    val emailNotifications : Boolean,
    val pushNotifications : Boolean,
    val systemUnit : String,
    val vatNumber : String?,
    val tzID : Int
)
