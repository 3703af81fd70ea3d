/*
 * Maps each call to one device, addressed by its id, onto a Retrofit HTTP request: pairing, device
 * lists, menus and menu chains, date and time, time zones, Wi-Fi and cellular settings, points,
 * notifications, tokens and firmware upload. Each method returns a Deferred holding a Retrofit
 * Response, so a non-2xx status comes back as a Response with a null body and an errorBody rather
 * than as an exception. The Retrofit instance therefore needs a call adapter that can produce
 * Deferred. Every method except beginPairingAsync takes the Authorization header value from its
 * caller.
 */
package com.welmevik.network.impl.api

import com.welmevik.network.model.common.StatusInfo
import com.welmevik.network.model.common.local.Cellular
import com.welmevik.network.model.common.local.WifiIEEECert
import com.welmevik.network.model.common.local.WifiOpen
import com.welmevik.network.model.common.local.WifiPsk
import com.welmevik.network.model.request.local.AidModeRequest
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.network.model.response.SystemFlowResponse
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.DeviceConnectionStringResponse
import com.welmevik.network.model.response.local.DeviceConnectionStringStatusResponse
import com.welmevik.network.model.response.local.DeviceResponse
import com.welmevik.network.model.response.local.LocalDeviceListResponse
import com.welmevik.network.model.response.local.MenuChainResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import com.welmevik.network.model.response.local.OfflineTokenResponse
import com.welmevik.network.model.response.local.PairDeviceResponse
import com.welmevik.network.model.response.local.WifiNetworkResponse

import java.util.HashMap

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ILocalDeviceApi {

    /**
     * The only call here without an Authorization header. The deviceId and state values are
     * inserted as given because they are marked encoded, so any escaping is up to the caller. The
     * converter serialises the PairDeviceRequest body.
     */
    @POST("/devices/{deviceId}")
    fun beginPairingAsync(
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Query(value = "state", encoded = true) state: String,
        @Body pairBody: PairDeviceRequest
    ): Deferred<Response<PairDeviceResponse>>

    /**
     * Like every path in this interface, the leading slash makes the URL resolve from the host
     * root, so any path part of the base URL is dropped.
     */
    @GET("/devices")
    fun fetchAllDevicesAsync(
        @Header("Authorization") token: String
    ): Deferred<Response<LocalDeviceListResponse>>

    @GET("/devices/{deviceId}")
    fun fetchDeviceAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<DeviceResponse>>

    /**
     * Returns the raw ResponseBody, which the caller must read and close. Because accept-encoding
     * is set explicitly, OkHttp does not decompress gzip transparently, so the reader must handle
     * a gzip Content-Encoding in the reply. Retrofit sends the three timeout lines as ordinary
     * request headers with the value 60000.
     */
    @GET("/devices/{deviceId}/haystack")
    @Headers(
        "Accept: */*",
        "Connection: keep-alive",
        "accept-encoding: gzip",
        "Cache-Control: no-cache",
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000"
    )
    fun fetchHaystackFileAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<ResponseBody>>

    @GET("/devices/{deviceId}/token")
    fun fetchDeviceConnectionStringAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<DeviceConnectionStringResponse>>

    @GET("/devices/{deviceId}/menu/{menuId}")
    fun fetchMenuItemsAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Path(value = "menuId", encoded = true) menuId: String
    ): Deferred<Response<MenuItemResponse>>

    @GET("/devices/{deviceId}/menuchain/{menuchainId}")
    fun fetchMenuChainAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Path(value = "menuchainId", encoded = true) menuchainId: String
    ): Deferred<Response<MenuChainResponse>>

    @GET("/devices/{deviceId}/datetime")
    fun fetchCurrentDateTimeAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<DateTimeResponse>>

    @GET("/devices/{deviceId}/wifi-networks")
    fun fetchWifiNetworksAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<WifiNetworkResponse>>

    /**
     * The reply is decoded straight into a map from string keys to string lists, with no wrapper
     * model.
     */
    @GET("/devices/{deviceId}/timezones")
    fun fetchTimeZonesAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<Map<String, List<String>>>>

    @GET("/devices/{deviceId}/offlinetoken")
    fun fetchOfflineTokenAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<OfflineTokenResponse>>

    /**
     * Returns the raw body for one point, so parsing the value is left to the caller.
     */
    @GET("/devices/{deviceId}/points/{pointId}")
    fun fetchPointValueAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Path(value = "pointId", encoded = true) pointId: String
    ): Deferred<Response<ResponseBody>>

    /**
     * mock is sent as the text true or false. brandId and paramId go into the query string
     * unescaped.
     */
    @GET("/devices/{deviceId}/systemFlow")
    fun fetchSystemFlowDiagramAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Query(value = "brandId", encoded = true) brandId: String,
        @Query(value = "paramId", encoded = true) paramId: String,
        @Query(value = "mock", encoded = true) mock: Boolean
    ): Deferred<Response<SystemFlowResponse>>

    /**
     * A GET carries no body, so the Content-Type line is only sent as a header.
     */
    @GET("/devices/{deviceId}/notifications")
    @Headers(
        "Accept: application/json",
        "Content-Type: application/json"
    )
    fun fetchSystemNotificationsAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<StatusInfo>>

    /**
     * Unlike the other deviceId paths, this one is not marked encoded, so Retrofit percent-encodes
     * the systemId value before inserting it.
     */
    @DELETE("/devices/{deviceId}/notifications")
    fun deleteSystemNotificationsAsync(
        @Header("Authorization") token: String,
        @Path("deviceId") systemId: String
    ): Deferred<Response<Unit>>

    /**
     * Both a POST and a GET use this token path. This POST is decoded as
     * DeviceConnectionStringStatusResponse, while fetchDeviceConnectionStringAsync decodes the GET
     * as DeviceConnectionStringResponse.
     */
    @POST("/devices/{deviceId}/token")
    fun requestDeviceConnectionStringAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<DeviceConnectionStringStatusResponse>>

    /**
     * The POST returns a raw body, while the GET on the same offlinetoken path is decoded into
     * OfflineTokenResponse.
     */
    @POST("/devices/{deviceId}/offlinetoken")
    fun requestOfflineTokenAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String
    ): Deferred<Response<ResponseBody>>

    @POST("/devices/{deviceId}/events/{eventId}")
    fun sendEventActionAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Path(value = "eventId", encoded = true) eventId: String
    ): Deferred<Response<Unit>>

    @POST("/devices/{deviceId}/aidmode")
    fun updateDeviceAidModeAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body aidMode: AidModeRequest
    ): Deferred<Response<ResponseBody>>

    /**
     * The converter serialises the HashMap as one object of string keys and string values, so one
     * PATCH can carry several entries.
     */
    @PATCH("/devices/{deviceId}/points")
    fun changeValueAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body params: HashMap<String, String>
    ): Deferred<Response<ResponseBody>>

    @DELETE("/devices/{deviceId}/menuchain/{menuchainId}")
    fun closeMenuChainAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Path(value = "menuchainId", encoded = true) menuchainId: String
    ): Deferred<Response<ResponseBody>>

    @Headers(
        "Accept: */*",
        "Connection: keep-alive",
        "accept-encoding: gzip",
        "Cache-Control: no-cache",
        "CONNECT_TIMEOUT:60000",
        "READ_TIMEOUT:60000",
        "WRITE_TIMEOUT:60000"
    )
    @POST("/devices/{deviceId}/firmware")
    fun uploadFirmwareAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body file: MultipartBody
    ): Deferred<Response<ResponseBody>>

    /**
     * With Response<Unit>, Retrofit discards the reply body, so only the status is of use.
     */
    @PATCH("/devices/{deviceId}/datetime")
    fun setDateTimeAsync(
        @Header("Authorization") token: String,
        @Path(value = "deviceId", encoded = true) deviceId: String,
        @Body dateTime: DateTimeRequest
    ): Deferred<Response<Unit>>

    /**
     * This method and the next three all PATCH the same device URL and differ only in the body
     * type: WifiOpen, Cellular, WifiPsk or WifiIEEECert. The serialised body is therefore all that
     * tells these requests apart.
     */
    @PATCH("/devices/{deviceId}")
    fun updateOpenWifiConfigurationAsync(
        @Header("Authorization") token: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body auth: WifiOpen
    ): Deferred<Response<ResponseBody>>

    @PATCH("/devices/{deviceId}")
    fun updateCellularConfigurationAsync(
        @Header("Authorization") token: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body auth: Cellular
    ): Deferred<Response<ResponseBody>>

    @PATCH("/devices/{deviceId}")
    fun updatePskWifiConfigurationAsync(
        @Header("Authorization") token: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body auth: WifiPsk
    ): Deferred<Response<ResponseBody>>

    @PATCH("/devices/{deviceId}")
    fun updateIeeCertWifiConfigurationAsync(
        @Header("Authorization") token: String,
        @Path(encoded = true, value = "deviceId") deviceId: String,
        @Body auth: WifiIEEECert
    ): Deferred<Response<ResponseBody>>

}
