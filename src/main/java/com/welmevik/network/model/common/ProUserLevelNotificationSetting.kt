/*
 * Gson model of a pro user's notification settings, together with their organization,
 * service-partner, role and terms-acceptance fields. Each property maps to the JSON key of the
 * same name, and @Keep stops code shrinking from removing or renaming the class that
 * reflection-based parsing relies on.
 */
package com.welmevik.network.model.common

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProUserLevelNotificationSetting(

    @SerializedName("organizationId")
    val organizationId: Int,
    @SerializedName("role")
    val role: Int,
    @SerializedName("roles")
    val roles: ArrayList<String>,
    @SerializedName("servicePartnerId")
    val servicePartnerId: Int,
    @SerializedName("servicePartnerName")
    val servicePartnerName: String,
    @SerializedName("toSAcceptedMyUptech")
    val toSAcceptedMyUptech: Int,
    @SerializedName("toSAcceptedNibe")
    val toSAcceptedNibe: Int,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("emailNotifications")
    val emailNotifications: Boolean,
    @SerializedName("pushNotifications")
    val pushNotifications: Boolean,
    @SerializedName("regularNotifications")
    val regularNotifications: Int
)
