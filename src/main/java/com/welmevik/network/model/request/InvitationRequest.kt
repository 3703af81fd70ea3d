/*
 * Gson invitation body in which customerName goes out under the key name, and a null email, name
 * or note is omitted under default Gson settings.
 */
package com.welmevik.network.model.request

import com.google.gson.annotations.SerializedName

data class InvitationRequest(
    @SerializedName("email")
    val email: String?,
    @SerializedName("type")
    val type: Int,
    @SerializedName("name")
    val customerName: String?,
    @SerializedName("numberOfGroups")
    val numberOfGroups: Int,
    @SerializedName("additionalNote")
    val additionalNote: String?
)
