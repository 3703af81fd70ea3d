package com.welmevik.core.utils.manager.token

interface ITokenPrefManager {

   /**
    * The stored token, or an empty string when none is stored.
    */
   suspend fun getAccessToken(): String
   suspend fun getRefreshToken(): String
   fun setTokens(accessToken: String?, refreshToken: String?): Unit?
   fun setAzureAccessToken(accessToken: String?): Unit?

   fun clearTokens()

   /**
    * True only when both an access token and a refresh token are stored and non-empty.
    */
   fun isUserLoggedIn(): Boolean

   /**
    * Property form of [isUserLoggedIn].
    */
   @Suppress("INAPPLICABLE_JVM_NAME")
   @get:JvmName("isUserLoggedInValue")
   val isUserLoggedIn: Boolean get() = isUserLoggedIn()
}
