/*
 * Gson body that assigns a numeric role to a user in an organization; the private fields are still
 * serialized because Gson reads fields by reflection.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ConnectedUserPermissionUpdateRequest(
    @SerializedName("organizationId")
    private val organizationId: Int,
    @SerializedName("userId")
    private val userId: String,
    @SerializedName("role")
    private val role: Int
)
