/*
 * Both methods post to the same path relative to the client's base URL and differ only in the
 * fields the caller passes.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.response.AuthorizationResponse

import kotlinx.coroutines.Deferred

import retrofit2.Response
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * OAuth token endpoint of the cloud API. Both calls post the grant as form fields (grant_type and
 * the fields of that grant) and get the token pair back. The client for this interface is built
 * without the auth interceptor and authenticator.
 */
interface IOAuthApi {

    /**
     * Wrapping the result in Response means error statuses come back as a Response with
     * isSuccessful false instead of being thrown.
     */
    @FormUrlEncoded
    @POST("oauth/token")
    fun authorizeAsync(@FieldMap fields: Map<String, String>): Deferred<Response<AuthorizationResponse>>

    @FormUrlEncoded
    @POST("oauth/token")
    fun refreshTokenAsync(@FieldMap fields: Map<String, String>): Deferred<Response<AuthorizationResponse>>
}
