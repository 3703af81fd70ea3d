/*
 * Gson request body setting name for the childGroupId inside a topLevelGroupId.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class SpGroupNameChangeRequest(
    @SerializedName("topLevelGroupId")
    val topLevelGroupId: String,
    @SerializedName("childGroupId")
    val childGroupId: String,
    @SerializedName("name")
    val name: String
)
