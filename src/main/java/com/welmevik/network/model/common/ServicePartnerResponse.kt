/*
 * Gson-mapped record that ties a user to a service partner. It holds the organization and partner
 * ids, a single role number alongside a list of role strings, two terms-of-service fields stored
 * as Ints, an optional brand list and notification settings.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.response.ServicePartnerBrand
import java.util.ArrayList

/**
 * Only brands is declared nullable. Because no parameter has a default, Gson creates the object
 * without calling this constructor, so a missing key can leave even a non-null property null at
 * runtime.
 */
data class ServicePartnerResponse(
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
    @SerializedName("brands")
    val brands: ArrayList<ServicePartnerBrand>?,
    @SerializedName("emailNotifications")
    val emailNotifications: Boolean,
    @SerializedName("pushNotifications")
    val pushNotifications: Boolean,
    @SerializedName("regularNotifications")
    val regularNotifications: Int
) {
}
