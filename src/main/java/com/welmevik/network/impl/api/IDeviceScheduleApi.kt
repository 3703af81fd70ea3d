/*
 * Declares the Retrofit endpoints that read and write one device's schedule data, and each call is
 * keyed by the deviceId placed in the URL path. Every method returns a Deferred holding a Retrofit
 * Response, so the caller awaits it and checks the HTTP status and body itself. The five GET calls
 * return typed bodies. The four PUT calls send a list or a request object and get back the raw
 * ResponseBody. Schedule modes and weekly schedules use the same element type for reading and
 * writing, so a list fetched here can be edited and sent back whole. All paths start with a slash,
 * so Retrofit resolves them from the host root and drops any path segment in the base URL.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.VacationSchedule
import com.welmevik.network.model.request.ScheduleOverrideRequest
import com.welmevik.network.model.response.ScheduleConfigResponse
import com.welmevik.network.model.response.ScheduleModeStatusResponse
import com.welmevik.network.model.response.ScheduleModesResponse
import com.welmevik.network.model.response.WeeklyScheduleResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * This interface defines the API operations related to schedule configuration
 *
 * The following functionalities are included:
 * - `fetchScheduleConfigAsync`: Fetches the schedule configuration asynchronously.
 * - `fetchScheduleModeStatusAsync`: Fetches the schedule mode status asynchronously.
 * - `fetchScheduleModesAsync`: Fetches the schedule modes asynchronously.
 * - `fetchVacationSchedulesAsync`: Fetches the vacation schedules asynchronously.
 * - `fetchWeeklyScheduleAsync`: Fetches the weekly schedule asynchronously.
 * - `setScheduleModesAsync`: Sets the schedule modes asynchronously.
 * - `setScheduleOverrideModeAsync`: Sets the schedule override mode asynchronously.
 * - `setVacationSchedulesAsync`: Sets the vacation schedules asynchronously.
 * - `setWeeklyScheduleAsync`: Sets the weekly schedule asynchronously.
 *
 */
interface IDeviceScheduleApi {

    /**
     * Reads the schedule configuration for one device. Retrofit URL-encodes deviceId before
     * putting it into the path, because encoded is left at its default of false.
     */
    @GET("/v2/devices/{deviceId}/schedule-config")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchScheduleConfigAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<ScheduleConfigResponse>>

    /**
     * Reads the schedule mode status for the device as a single object, which is separate from the
     * list of modes that fetchScheduleModesAsync returns.
     */
    @GET("/v2/devices/{deviceId}/schedule-status")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchScheduleModeStatusAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<ScheduleModeStatusResponse>>

    /**
     * The body is declared as an ArrayList of ScheduleModesResponse, the same element type that
     * setScheduleModesAsync takes back.
     */
    @GET("/v2/devices/{deviceId}/schedule-modes")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchScheduleModesAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<ArrayList<ScheduleModesResponse>>>

    /**
     * Returns the device's vacation schedules as a list of VacationSchedule, the same type that
     * setVacationSchedulesAsync sends.
     */
    @GET("/v2/devices/{deviceId}/vacation-schedules")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchVacationSchedulesAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<List<VacationSchedule>>>

    /**
     * The body is declared as an ArrayList of WeeklyScheduleResponse, and setWeeklyScheduleAsync
     * sends that same element type.
     */
    @GET("/v2/devices/{deviceId}/weekly-schedules")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchWeeklyScheduleAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<ArrayList<WeeklyScheduleResponse>>>

    /**
     * Sends the full list of modes in one PUT. Send the complete edited list from
     * fetchScheduleModesAsync, not just the changed entries.
     */
    @PUT("/v2/devices/{deviceId}/schedule-modes")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun setScheduleModesAsync(
        @Path("deviceId") deviceId: String,
        @Body scheduleModeRequest: List<ScheduleModesResponse>
    ): Deferred<Response<ResponseBody>>

    /**
     * Sets the override mode from a single ScheduleOverrideRequest instead of a list. The reply
     * comes back as a raw ResponseBody.
     */
    @PUT("/v2/devices/{deviceId}/override-mode")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun setScheduleOverrideModeAsync(
        @Path("deviceId") deviceId: String,
        @Body scheduleOverrideRequest: ScheduleOverrideRequest
    ): Deferred<Response<ResponseBody>>

    /**
     * This is the only call in this interface that declares the Content-Type
     * application/json-patch+json, and its body is a list of VacationSchedule.
     */
    @PUT("/v2/devices/{deviceId}/vacation-schedules")
    @Headers("Accept: application/json", "Content-Type: application/json-patch+json")
    fun setVacationSchedulesAsync(
        @Path("deviceId") deviceId: String,
        @Body vacationScheduleRequest:  List<VacationSchedule>
    ): Deferred<Response<ResponseBody>>

    /**
     * Sends the whole weekly schedule list, using the element type that fetchWeeklyScheduleAsync
     * returns.
     */
    @PUT("/v2/devices/{deviceId}/weekly-schedules")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun setWeeklyScheduleAsync(
        @Path("deviceId") deviceId: String,
        @Body scheduleModeRequest: List<WeeklyScheduleResponse>
    ): Deferred<Response<ResponseBody>>
}
