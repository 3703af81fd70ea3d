/*
 * Lists the two approval states of a connected user, each bound to its JSON string.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

enum class ConnectedUserStatus(val value: String) {
    @SerializedName("Approved")
    Approved("Approved"),

    @SerializedName("PendingApprove")
    PendingApprove("PendingApprove")
}
