/*
 * Gson request body carrying a parent group id and a child group id.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class SPDeleteChildGroupRequest(
    @SerializedName("parentGroupId") val parentGroupId: String,
    @SerializedName("childGroupId") val childGroupId: String
)
