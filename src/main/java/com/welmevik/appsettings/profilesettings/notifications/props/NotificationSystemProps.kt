/*
 * Holds one system's notification row data: descriptive and location text, its group id, the email
 * and push flags, and a selection flag the adapter toggles.
 */
package com.welmevik.appsettings.profilesettings.notifications.props

data class NotificationSystemProps(
        val id: String?,
        val name: String?,
        val description: String? = "",
        val addressId: String? = "",
        val latitude: String? = "",
        val longitude: String? = "",
        val brandId: String? = "",
        val groupName: String? = "",
        val groupId: String,
        var notifyByEmail: Boolean,
        var notifyByPush: Boolean,
        val online: Boolean = false,
        var isSelected: Boolean = false
)
