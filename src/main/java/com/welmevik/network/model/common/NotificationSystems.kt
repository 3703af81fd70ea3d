/*
 * Holds one notification setting as read from or written to JSON, linking a user and a group to a
 * service partner and choosing delivery by email, by push, or both.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class NotificationSystems(
    @SerializedName("id")
    val id: String?,
    @SerializedName("servicePartnerId")
    val servicePartnerId: Int,
    @SerializedName("userId")
    val userId: String,
    @SerializedName("groupId")
    val groupId: String,
    @SerializedName("notifyByEmail")
    val notifyByEmail: Boolean,
    @SerializedName("notifyByPush")
    val notifyByPush: Boolean,
    @SerializedName("groupName")
    val groupName: String?
)
