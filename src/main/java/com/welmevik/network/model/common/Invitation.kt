/*
 * Gson model of an invitation, carrying invitee details, its service partner, the requested groups
 * and an InvitationStatus.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Only servicePartnerName is declared nullable; groupIds and numberOfGroups arrive as separate
 * fields, and nothing here ties one to the other.
 */
data class Invitation(
    @SerializedName("id") val id: Long,
    @SerializedName("email") val email: String,
    @SerializedName("name") val name: String,
    @SerializedName("servicePartnerId") val servicePartnerId: String,
    @SerializedName("servicePartnerName") val servicePartnerName: String?,
    @SerializedName("type") val type: String,
    @SerializedName("securityLevel") val securityLevel: String,
    @SerializedName("groupIds") val groupIds: List<String>,
    @SerializedName("status") val status: InvitationStatus,
    @SerializedName("numberOfGroups") val numberOfGroups: Int,
    @SerializedName("additionalNote") val additionalNote: String
)
