/*
 * Gson body holding two group ids, with topLevelId serialized under the key topLevelGroupId.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class CopySpGroupRequest(
    @SerializedName("topLevelGroupId")
    val topLevelId: String,
    @SerializedName("targetGroupId")
    val targetGroupId: String
)
