/*
 * Gson decodes the account-creation response into this, one property per JSON key.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * creationDate stays a raw string; nothing here parses it into a date.
 */
data class CreateUserResponse(
	@SerializedName("id") val id:String,
	@SerializedName("email") val email:String,
	@SerializedName("bannedEnabled") val bannedEnabled:Boolean,
	@SerializedName("emailConfirmed") val emailConfirmed:Boolean,
	@SerializedName("isCompany") val isCompany: Boolean,
	@SerializedName("lockoutEnabled") val lockoutEnabled: Boolean,
	@SerializedName("twoFactorEnabled") val twoFactorEnabled: Boolean,
	@SerializedName("creationDate") val creationDate: String
)
