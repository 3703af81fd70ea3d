/*
 * Groups one service partner's identifiers, role values, brand list and partner-wide email, push
 * and regular notification settings; only the partner name and brands may be null.
 */
package com.welmevik.appsettings.profilesettings.notifications.props

import com.welmevik.network.model.response.ServicePartnerBrand

import java.util.ArrayList

data class ServicePartnerProps(

    val organizationId: Int,
    val role: Int,
    val roles: ArrayList<String>,
    val servicePartnerId: Int,
    val servicePartnerName: String?,
    val toSAcceptedMyUptech: Int,
    val toSAcceptedNibe: Int,
    val userId: String,
    val brands: ArrayList<ServicePartnerBrand>?,
    val emailNotifications: Boolean,
    val pushNotifications: Boolean,
    val regularNotifications: Int
)
