/*
 * Declares the Retrofit endpoints for group-level operations: notification switches, active
 * alerts, the devices in a group, parameter categories, operating info and the current user's
 * groups. Each method returns a Deferred holding a Response, which the caller awaits and checks.
 * Most groupId path values are marked encoded = true, so Retrofit inserts them exactly as given.
 * The caller must escape any reserved characters first. fetchActiveAlertsAsync does not set that
 * flag, so Retrofit encodes its id.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.request.OperatingInfoRequest
import com.welmevik.network.model.response.GroupsResponse
import com.welmevik.network.model.response.OperatingInfoResponse
import com.welmevik.network.model.response.ParametersResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This interface specifies API for System related operation,
 *
 * The following functionalities are included:
 * - `changeAllSystemEmailSettingAsync`: Changes all system email settings asynchronously.
 * - `changeAllSystemNotificationSettingAsync`: Changes all system push notification settings asynchronously.
 * - `fetchActiveAlertsAsync`: Fetches active alerts asynchronously.
 * - `fetchDeviceAsync`: Fetches devices in a system asynchronously.
 * - `fetchDevicesParametersAsync`: Fetches devices parameters asynchronously.
 * - `fetchOperatingInfoAsync`: Fetches operating info asynchronously.
 * - `fetchSystemsAsync`: Fetches systems asynchronously.
 *
 */
interface IGroupsApi {


    /**
     * Sends a PATCH whose body is a map of String to nullable Boolean. The caller chooses the key
     * names, and the id is inserted into the path without encoding.
     */
    @PATCH("/v2/groups/{groupId}/email-notification")
    fun changeAllSystemEmailSettingAsync(
        @Path(value = "groupId", encoded = true) groupId: String,
        @Body notifyByEmail: HashMap<String, Boolean?>
    ): Deferred<Response<ResponseBody>>


    /**
     * Works like the email call but targets the push-notification path, and its map is also chosen
     * by the caller.
     */
    @PATCH("/v2/groups/{groupId}/push-notification")
    fun changeAllSystemNotificationSettingAsync(
        @Path(value = "groupId", encoded = true) groupId: String,
        @Body notifyByPush: HashMap<String, Boolean?>
    ): Deferred<Response<ResponseBody>>

    /**
     * Here groupId is encoded by Retrofit, unlike the other calls in this interface, so pass the
     * raw id.
     */
    @GET("v2/groups/{groupId}/alerts/active")
    fun fetchActiveAlertsAsync(
        @Path("groupId") systemId: String
    ): Deferred<Response<List<Alert>>>

    /**
     * Lists the CloudDevice entries of one group. The groupId is inserted without encoding.
     */
    @GET("/v2/groups/{groupId}/devices")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchDeviceAsync(
        @Path(value = "groupId", encoded = true) groupId: String
    ): Deferred<Response<List<CloudDevice>>>

    /**
     * Both groupId and accessLevel are inserted without encoding, and chart is sent as a query
     * parameter. The path segment here is group, singular.
     */
    @GET("/v2/group/{groupId}/categories/{accessLevel}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchDevicesParametersAsync(
        @Path(value = "groupId", encoded = true) groupId: String,
        @Path(value = "accessLevel", encoded = true) accessLevel: String,
        @Query("chart") chart: String
    ): Deferred<Response<ParametersResponse>>

    /**
     * Uses POST to fetch data because the OperatingInfoRequest body carries the query, and the
     * response is typed as OperatingInfoResponse.
     */
    @POST("/v2/groups/{groupId}/operating-info")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchOperatingInfoAsync(
        @Path(value = "groupId", encoded = true) groupId: String,
        @Body request: OperatingInfoRequest
    ): Deferred<Response<OperatingInfoResponse>>

    /**
     * Takes no arguments, and the server resolves the user from the me path. It returns one
     * GroupsResponse object, not a list.
     */
    @GET("/v2/groups/me")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchSystemsAsync(): Deferred<Response<GroupsResponse>>
}
