/*
 * Posts a user contact form through Retrofit and returns the raw, unconverted response body for
 * the caller to read and close.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.request.UserContactFormRequest

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ISupportManagementApi {
    /**
     * This Content-Type replaces the converter's media type on the serialized body.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    @POST("/create-support-ticket")
    fun sendContactFormToCloudAsync(@Body userRequest: UserContactFormRequest): Deferred<Response<ResponseBody>>
}
