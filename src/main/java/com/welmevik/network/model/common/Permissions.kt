/*
 * Describes a permission grant read from JSON, with its list of scopes and its creation and
 * expiration times kept as raw strings rather than parsed dates.
 */
package com.welmevik.network.model.common

import com.google.gson.annotations.SerializedName

data class Permissions(
    @SerializedName("subjectId")
    val subjectId: String? = "",
    @SerializedName("clientId")
    val clientId: String? = "",
    @SerializedName("description")
    val description: String? = "",
    @SerializedName("scopes")
    val scopes: ArrayList<PermissionScope>?,
    @SerializedName("creationTime")
    val creationTime: String,
    @SerializedName("expiration")
    val expiration: String
)
