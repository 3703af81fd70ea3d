/*
 * Attaches the stored access token as a bearer Authorization header to each request passing
 * through this interceptor.
 */
package com.welmevik.network.impl

import com.welmevik.core.utils.manager.token.ITokenPrefManager

import kotlinx.coroutines.runBlocking

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthInterceptor(private val tokenManager: ITokenPrefManager) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // iso2LangCode holds the result of getAccessToken, and runBlocking keeps this synchronous
        // interceptor waiting until the store returns it.
        val iso2LangCode = runBlocking { tokenManager.getAccessToken() }
        return chain
            .proceed(
                request = chain
                    .request()
                    .newBuilder()
                    .addHeader("Authorization", "Bearer $iso2LangCode")
                    .build()
            )
    }
}
