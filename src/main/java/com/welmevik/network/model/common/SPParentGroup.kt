/*
 * Places a group in a hierarchy by naming its parent and top-level groups, plus its depth.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class SPParentGroup(
    @SerializedName("topLevelGroupId")
    val topLevelGroupId: String,

    @SerializedName("parentGroupId")
    val parentGroupId: String,

    @SerializedName("groupLevel")
    val groupLevel: Int
)
