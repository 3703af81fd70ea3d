package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for child groups
 * @param parentId - Parent group id
 * @param childId child group Id
 */
data class ChildGroupResponse(
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("childId")
    val childId: String
)
