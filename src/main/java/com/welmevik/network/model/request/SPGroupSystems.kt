/*
 * Gson request body pairing a top-level group and parent group with child group ids sent as a JSON
 * array.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SPGroupSystems(
    @SerializedName("topLevelGroupId") val topLevelGroupId: String,
    @SerializedName("parentSpGroupId") val parentSpGroupId: String,
    @SerializedName("childGroupIds") val childGroupIds: ArrayList<String>
)
