/*
 * Holds the Gson-parsed groups of a service partner whose id may be null.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.Group

/**
 * The JSON key "groups" fills the property named systems.
 */
data class GroupsResponse(
    @SerializedName("servicePartnerId")
    val servicePartnerId: String?,
    @SerializedName("groups")
    val systems: List<Group>
)
