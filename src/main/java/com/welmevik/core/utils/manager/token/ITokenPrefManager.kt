package com.welmevik.core.utils.manager.token

interface ITokenPrefManager {

   suspend fun getAccessToken(): String?
   suspend fun getRefreshToken(): String?
   fun setTokens(accessToken: String?, refreshToken: String?): Unit?
   fun setAzureAccessToken(accessToken: String?): Unit?

   fun clearTokens()

   /**
    * True only when both an access token and a refresh token are stored and non-empty.
    */
   fun isUserLoggedIn(): Boolean
}
