/*
 * Gson serializes this request body as organizationId, userId and role, including the private
 * fields.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class InvitedUserPermissionUpdateRequest(
    @SerializedName("organizationId") private val organizationId: Int,
    @SerializedName("userId") private val userId: String,
    @SerializedName("role") private val role: Int,
)
