/*
 * Gson decodes one user JSON object into this, key by key.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName
import com.welmevik.network.model.common.ConnectedUserStatus

/**
 * Only role can change after decoding; name and email may be null.
 */
data class ConnectedUser(
	@SerializedName("name") val name:String?,
	@SerializedName("id")  val id:String,
	@SerializedName("role") var role:String, 
	@SerializedName("email") val email:String?,
	@SerializedName("status") val status: ConnectedUserStatus
)
