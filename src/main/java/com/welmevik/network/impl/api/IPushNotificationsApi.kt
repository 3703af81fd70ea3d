/*
 * Registers a push-notification request and deletes a registration by device id.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.request.PushNotificationRequest

import kotlinx.coroutines.Deferred

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface IPushNotificationsApi {

    /**
     * The Content-Type line replaces the converter's media type for the body. This relative path
     * resolves under the base URL's path, while the DELETE path below starts at the host root.
     */
    @Headers(
        "Accept: application/json",
        "Content-Type:application/merge-patch+json"
    )
    @POST("v2/notifications/registrations")
    fun registerPushAsync(@Body userRequest: PushNotificationRequest): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    @DELETE("/v2/notifications/registrations/{deviceId}")
    fun deregisterPushAsync(@Path("deviceId") deviceId: String): Deferred<Response<ResponseBody>>
}
