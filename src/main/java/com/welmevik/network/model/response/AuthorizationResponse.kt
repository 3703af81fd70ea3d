package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * Data class for response of authorization
 * @param accessToken access token data
 * @param expiresIn expire time
 * @param tokenType type of the token
 * @param refreshToken refresh token data
 */
data class AuthorizationResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("refresh_token")
    val refreshToken: String
)
