/*
 * Gson body inviting an email to an organization; role is a String here, unlike the Int role in
 * ConnectedUserPermissionUpdateRequest.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class EmployeeInvitationRequest(
    @SerializedName("organizationId")
    private val organizationId: Int,
    @SerializedName("email")
    private val email: String,
    @SerializedName("role")
    private val role: String
)
