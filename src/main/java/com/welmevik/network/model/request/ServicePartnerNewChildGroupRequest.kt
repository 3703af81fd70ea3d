/*
 * Gson request body naming a new group, its parent group id and top-level group id.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class ServicePartnerNewChildGroupRequest (
    @SerializedName("topLevelGroupId")
    val topLevelGroupId: String,
    @SerializedName("parentGroupId")
    val parentGroupId: String,
    @SerializedName("newSpGroupName")
    val newSpGroupName: String,
)
