/*
 * Gson-mapped link pairing one parent ID with one child ID.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class SPGroupChildDevices(
    @SerializedName("parentId")
    val parentId: String,
    @SerializedName("childId")
    val childId: String
)
