package com.welmevik.network.impl.api

import com.welmevik.network.model.common.Alert
import com.welmevik.network.model.common.RawParameters
import com.welmevik.network.model.request.ValidateConnectionStringRequest
import com.welmevik.network.model.request.ValidateOfflineTokenRequest
import com.welmevik.network.model.response.AidModeResponse
import com.welmevik.network.model.response.AvailableFeatureResponse
import com.welmevik.network.model.response.ConnectionOfflineTokenResponse
import com.welmevik.network.model.response.DeviceConnectionStatus
import com.welmevik.network.model.response.FirmwareStatusResponse
import com.welmevik.network.model.response.LocalIPResponse
import com.welmevik.network.model.response.PagedAlarmResponse
import com.welmevik.network.model.response.ParameterPointsResponse
import com.welmevik.network.model.response.SystemFlowResponse
import com.welmevik.network.model.response.UserDevicesResponse
import com.welmevik.network.model.response.ValidateConnectionStringResponse
import com.welmevik.network.model.response.ValidateOfflineTokenResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import kotlinx.coroutines.Deferred
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * This interface defines the API operations related to Devices
 *
 * The following functionalities are included:
 * - `changeMenuRawPointsAsync`: Changes menu raw points asynchronously.
 * - `fetchActiveAlertsWithPagingAsync`: Fetches active alerts with paging asynchronously.
 * - `fetchAllAlertsWithPagingAsync`: Fetches all alerts with paging asynchronously.
 * - `fetchAllDevicesAsync`: Fetches all devices asynchronously.
 * - `fetchAvailableFeatureAsync`: Fetches available features asynchronously.
 * - `fetchCloudFirmwareUpdateStatusAsync`: Fetches cloud firmware update status asynchronously.
 * - `fetchDeviceAidModeAsync`: Fetches device aid mode asynchronously.
 * - `fetchDeviceConnectionStatusAsync`: Fetches device connection status asynchronously.
 * - `fetchDeviceMenuAsync`: Fetches device menu items asynchronously.
 * - `fetchLocalIPSupportAsync`: Fetches local IP support asynchronously.
 * - `fetchNotificationDetailsAsync`: Fetches notification details asynchronously.
 * - `fetchParameterPointsAsync`: Fetches parameter points for the given parameters asynchronously.
 * - `fetchParameterPointsAsync`: Fetches parameter points for a parameter within a date range asynchronously.
 * - `fetchSystemFlowDiagramAsync`: Fetches system flow diagram asynchronously.
 * - `removeAlarmAsync`: Removes an alarm asynchronously.
 * - `requestUpdateCloudFirmwareAsync`: Requests update for cloud firmware asynchronously.
 * - `sendEventActionAsync`: Sends an event action asynchronously.
 * - `updateCloudFirmwareAsync`: Updates cloud firmware asynchronously.
 * - `updateDeviceAidModeAsync`: Updates device aid mode asynchronously.
 * - `validateConnectionLocalTokenAsync`: Validates connection local token asynchronously.
 * - `validateConnectionStringAsync`: Validates connection string asynchronously.
 * - `validateLocalTokenAsync`: Validates local token asynchronously.
 *
 */
interface IDevicesApi {


    /**
     * This is where API path is defined and type of response
     */
    @PUT("/v2/devices/{deviceId}/menu/{menuId}/rawpoints/{parameterId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun changeMenuRawPointsAsync(
        @Path("deviceId") deviceId: String,
        @Path("menuId") menuId: String,
        @Path("parameterId") parameterId: String,
        @Body settings: RawParameters
    ): Deferred<Response<Unit>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/devices/{deviceId}/alerts/paged/active")
    fun fetchActiveAlertsWithPagingAsync(
        @Path("deviceId") deviceId: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("servicePartner") isServicePartner: Boolean
    ): Deferred<Response<PagedAlarmResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/devices/{deviceId}/alerts/archived/paged")
    fun fetchAllAlertsWithPagingAsync(
        @Path("deviceId") deviceId: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
        @Query("servicePartner") isServicePartner: Boolean
    ): Deferred<Response<PagedAlarmResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("v2/devices/me")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchAllDevicesAsync(
    ): Deferred<Response<List<UserDevicesResponse>>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/devices/{deviceId}/availableFeatures")
    fun fetchAvailableFeatureAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<AvailableFeatureResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/devices/{deviceId}/firmware/status")
    fun fetchCloudFirmwareUpdateStatusAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<FirmwareStatusResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("v2/devices/{deviceId}/aidMode")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchDeviceAidModeAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<AidModeResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("v2/devices/{deviceId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchDeviceConnectionStatusAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<DeviceConnectionStatus>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("v3/devices/{deviceId}/menu/{id}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchDeviceMenuAsync(
        @Path("deviceId") deviceId: String,
        @Path("id") menuId: String
    ): Deferred<Response<MenuItemResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/devices/{deviceId}/local-ip")
    fun fetchLocalIPSupportAsync(
        @Path("deviceId") deviceId: String
    ): Deferred<Response<LocalIPResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("v2/devices/{deviceId}/notifications/{notificationId}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchNotificationDetailsAsync(
        @Path("deviceId") deviceId: String,
        @Path("notificationId") alarmId: String
    ): Deferred<Response<Alert>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/devices/{deviceId}/points")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchParameterPointsAsync(
        @Path("deviceId") deviceId: String,
        @Query("parameters") parameters: String
    ): Deferred<Response<List<ParameterPointsResponse>>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("v2/devices/{deviceId}/points/{parameterId}/{dateFrom}/{dateTo}/{aggregationMethod}/{aggregationUnit}")
    @Headers("Accept: application/json", "Content-Type: application/json")
    fun fetchParameterPointsAsync(
        @Path("deviceId") deviceId: String,
        @Path("parameterId") parameterId: String,
        @Path("dateFrom") dateFrom: String,
        @Path("dateTo") dateTo: String,
        @Path("aggregationMethod") aggregationMethod: String,
        @Path("aggregationUnit") aggregationUnit: String,
        @Query("includeOuterBounds") includeOuterBounds:Boolean
    ): Deferred<Response<List<ParameterPointsResponse>>>

    /**
     * This is where API path is defined and type of response
     */
    @GET("/v2/devices/{deviceId}/systemFlow")
    fun fetchSystemFlowDiagramAsync(
        @Path("deviceId") deviceId: String,
        @Query("brandId") brandId: String,
        @Query("paramId") paramId: String,
        @Query("mock") mock: Boolean
    ): Deferred<Response<SystemFlowResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @Headers("Accept: application/json", "Content-Type: application/json-patch+json")
    @POST("v2/devices/{deviceId}/resetAlarm/{alarmId}/{timeout}")
    fun removeAlarmAsync(
        @Path("deviceId") deviceId: String,
        @Path("alarmId") alarmId: String,
        @Path("timeout") timeout: Int
    ): Deferred<Response<ResponseBody>>

    /**
     * This is where API path is defined and type of response
     */
    @POST("/v2/devices/{deviceId}/firmware/requestUpdate/{slaveDeviceId}")
    fun requestUpdateCloudFirmwareAsync(
        @Path("deviceId") deviceId: String,
        @Path("slaveDeviceId") slaveDeviceId: Int
    ): Deferred<Response<ResponseBody>>

    /**
     * This is where API path is defined and type of response
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("v2/devices/{deviceId}/invoke/triggerEvent/{eventId}")
    fun sendEventActionAsync(
        @Path("deviceId") deviceId: String,
        @Path("eventId") eventId: String
    ): Deferred<Response<Unit>>

    /**
     * This is where API path is defined and type of response
     */
    @POST("/v2/devices/{deviceId}/firmware/forceUpdate/{slaveDeviceId}")
    fun updateCloudFirmwareAsync(
        @Path("deviceId") deviceId: String,
        @Path("slaveDeviceId") slaveDeviceId: Int
    ): Deferred<Response<ResponseBody>>

    /**
     * This is where API path is defined and type of response
     */
    @Headers("Accept: application/json", "Content-Type: application/json")
    @POST("v2/devices/{deviceId}/invoke/setAidMode/{aidMode}/{timeout}")
    fun updateDeviceAidModeAsync(
        @Path("deviceId") deviceId: String,
        @Path("aidMode") aidMode: String,
        @Path("timeout") timeOut: Int
    ): Deferred<Response<ResponseBody>>

    /**
     * This is where API path is defined and type of response
     */
    @POST("/v2/devices/connectionLocalToken")
    fun validateConnectionLocalTokenAsync(
        @Body token: ValidateOfflineTokenRequest
    ): Deferred<Response<ConnectionOfflineTokenResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @Headers("Accept: application/json", "Content-Type: application/merge-patch+json")
    @POST("/v2/devices/validateToken")
    fun validateConnectionStringAsync(
        @Body validateTokenRequest: ValidateConnectionStringRequest
    ): Deferred<Response<ValidateConnectionStringResponse>>

    /**
     * This is where API path is defined and type of response
     */
    @POST("/v2/devices/validateLocalToken")
    fun validateLocalTokenAsync(
        @Body token: ValidateOfflineTokenRequest
    ): Deferred<Response<ValidateOfflineTokenResponse>>

}
