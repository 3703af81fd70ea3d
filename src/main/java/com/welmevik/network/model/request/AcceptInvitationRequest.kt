/*
 * Request body for accepting an invitation that links a service partner to a user; groupIds may be
 * null.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class AcceptInvitationRequest(
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("groupIds")
    val groupIds: List<String>?
)
