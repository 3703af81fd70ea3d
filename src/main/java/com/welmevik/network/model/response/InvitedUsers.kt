/*
 * One invited email with its role under a service partner; role is the only field that can change
 * after parsing.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

data class InvitedUsers(
    @SerializedName("servicePartnerId")
    val servicePartnerId: String,
    @SerializedName("role")
    var role: String,
    @SerializedName("email")
    val email: String
)
