/*
 * Holds organization, role, service partner, terms acceptance and notification fields as an
 * immutable data class with generated equality and copy.
 */
package com.welmevik.appsettings.profilesettings.notifications.props

data class ProUserNotificationProps(
    val organizationId: Int,
    val role: Int,
    val roles: ArrayList<String>,
    val servicePartnerId: Int,
    val servicePartnerName: String,
    val toSAcceptedMyUptech: Int,
    val toSAcceptedNibe: Int,
    val userId: String,
    val emailNotifications: Boolean,
    val pushNotifications: Boolean,
    val regularNotifications: Int
)
