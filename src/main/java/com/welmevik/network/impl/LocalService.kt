/*
 * Forwards local-device requests to an ILocalDeviceApi and wraps each outcome in a
 * NetworkRequestResult through performSafeApiCallResult. The url must be set first: its setter
 * asks the ILocalApiProvider for an API bound to that address and stores it in localDeviceApi,
 * which every method reads. Most methods only prefix the token with "Token " and pass their
 * arguments through unchanged. A few add logic: choosing a Wi-Fi endpoint by request subtype,
 * building a multipart firmware upload, or polling once a second until the device returns a
 * non-empty connection token or the attempt limit is reached.
 */
package com.welmevik.network.impl

import android.util.Log

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import com.welmevik.network.impl.api.ILocalDeviceApi
import com.welmevik.network.model.common.StatusInfo
import com.welmevik.network.model.common.local.Cellular
import com.welmevik.network.model.common.local.WifiIEEECert
import com.welmevik.network.model.common.local.WifiOpen
import com.welmevik.network.model.common.local.WifiPsk
import com.welmevik.network.model.response.SystemFlowResponse
import com.welmevik.network.model.request.local.AidModeRequest
import com.welmevik.network.model.request.local.DateTimeRequest
import com.welmevik.network.model.request.local.PairDeviceRequest
import com.welmevik.network.model.request.local.WiFiConfigurationRequest
import com.welmevik.network.model.response.local.DateTimeResponse
import com.welmevik.network.model.response.local.DeviceConnectionStringResponse
import com.welmevik.network.model.response.local.DeviceResponse
import com.welmevik.network.model.response.local.LocalDeviceListResponse
import com.welmevik.network.model.response.local.MenuChainResponse
import com.welmevik.network.model.response.local.MenuItemResponse
import com.welmevik.network.model.response.local.OfflineTokenResponse
import com.welmevik.network.model.response.local.PairDeviceResponse
import com.welmevik.network.model.response.local.WifiNetworkResponse

import java.io.File
import java.net.HttpURLConnection

import kotlinx.coroutines.delay

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody

/**
 * Each ILocalService call maps onto ILocalDeviceApi calls; the only state held is the url and the
 * API object built from it.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class LocalService(val localApiProvider: ILocalApiProvider) : ILocalService {
    /**
     * Starts empty, and no API exists until a value is assigned, so callers must set it before
     * making any request.
     */
    override var url: String = ""
        set(value) {
            field = value
            // A new API object is fetched on every assignment, so later calls go to the new
            // address; calls already running keep the object they read when they started.
            localDeviceApi = localApiProvider.getLocalApi(value)
        }

    /**
     * Because this is lateinit, any service method called before url has been assigned throws
     * UninitializedPropertyAccessException here.
     */
    lateinit var localDeviceApi: ILocalDeviceApi

    companion object {
        /**
         * Prefixes the raw token, e.g. "abc" becomes "Token abc".
         */
        private fun formatToken(token: String): String = "Token $token"
    }

    override suspend fun requestOfflineTokenAsync(
        token: String,
        deviceId: String
    ): NetworkRequestResult<ResponseBody> {
        // The API method runs first to produce the argument, and performSafeApiCallResult turns it
        // into a NetworkRequestResult; the plain pass-through methods below follow the same
        // pattern.
        return performSafeApiCallResult(
            localDeviceApi.requestOfflineTokenAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun fetchOfflineTokenAsync(
        token: String,
        deviceId: String
    ): NetworkRequestResult<OfflineTokenResponse> {
        return performSafeApiCallResult(
            localDeviceApi.fetchOfflineTokenAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun fetchStatusAsync(
        token: String,
        deviceId: String
    ): NetworkRequestResult<StatusInfo> {
        // Status is read from the system notifications endpoint, the same one
        // deleteNotificationsAsync clears.
        return performSafeApiCallResult(
            localDeviceApi.fetchSystemNotificationsAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun fetchAllDevices(token: String): NetworkRequestResult<LocalDeviceListResponse> {
        return performSafeApiCallResult(localDeviceApi.fetchAllDevicesAsync(formatToken(token)))
    }

    override suspend fun fetchDevice(
        token: String,
        deviceId: String
    ): NetworkRequestResult<DeviceResponse> {
        return performSafeApiCallResult(
            localDeviceApi.fetchDeviceAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun fetchWifiNetworks(
        token: String,
        deviceId: String
    ): NetworkRequestResult<WifiNetworkResponse> {
        return performSafeApiCallResult(
            localDeviceApi.fetchWifiNetworksAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun fetchTimeZones(
        token: String,
        deviceId: String
    ): NetworkRequestResult<Map<String, List<String>>> {
        return performSafeApiCallResult(
            localDeviceApi.fetchTimeZonesAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun beginPairing(
        token: String,
        deviceId: String,
        request: PairDeviceRequest
    ): NetworkRequestResult<PairDeviceResponse> {
        return performSafeApiCallResult(
            localDeviceApi.beginPairingAsync(
                token,
                deviceId,
                request
            )
        )
    }

    override suspend fun fetchPointValueAsync(
        token: String,
        deviceId: String,
        pointId: String
    ): NetworkRequestResult<ResponseBody> {
        return performSafeApiCallResult(
            localDeviceApi.fetchPointValueAsync(
                formatToken(token),
                deviceId,
                pointId
            )
        )
    }

    override suspend fun changeValue(
        token: String,
        deviceId: String,
        key: Long,
        value: String
    ): NetworkRequestResult<ResponseBody> {
        // The numeric key is sent as its decimal string in a one-entry map, e.g. key 42 and value
        // "3" give a map of "42" to "3".
        return performSafeApiCallResult(
            localDeviceApi.changeValueAsync(
                formatToken(token),
                deviceId,
                hashMapOf(key.toString() to value)
            )
        )
    }

    override suspend fun deleteNotificationsAsync(
        token: String,
        deviceId: String
    ): NetworkRequestResult<Unit> {
        return performSafeApiCallResult(
            localDeviceApi.deleteSystemNotificationsAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun fetchMenuChain(
        token: String,
        deviceId: String
    ): NetworkRequestResult<MenuChainResponse> {
        // The third argument is fixed at "0", the same value closeMenuChain passes.
        return performSafeApiCallResult(
            localDeviceApi.fetchMenuChainAsync(
                formatToken(token),
                deviceId,
                "0"
            )
        )
    }

    override suspend fun fetchMenuItems(
        token: String,
        deviceId: String,
        menuId: String
    ): NetworkRequestResult<MenuItemResponse> {
        return performSafeApiCallResult(
            localDeviceApi.fetchMenuItemsAsync(
                formatToken(token),
                deviceId,
                menuId
            )
        )
    }

    override suspend fun closeMenuChain(
        token: String,
        deviceId: String
    ): NetworkRequestResult<ResponseBody> {
        return performSafeApiCallResult(
            localDeviceApi.closeMenuChainAsync(
                formatToken(token),
                deviceId,
                "0"
            )
        )
    }

    override suspend fun fetchDeviceHaystackFile(
        token: String,
        deviceId: String
    ): NetworkRequestResult<ResponseBody> {
        return performSafeApiCallResult(
            localDeviceApi.fetchHaystackFileAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun sendEventAction(
        token: String,
        deviceId: String,
        action: String
    ): NetworkRequestResult<Unit> {
        return performSafeApiCallResult(
            localDeviceApi.sendEventActionAsync(
                formatToken(token),
                deviceId,
                action
            )
        )
    }

    override suspend fun fetchCurrentDateTime(
        token: String,
        deviceId: String
    ): NetworkRequestResult<DateTimeResponse> {
        return performSafeApiCallResult(
            localDeviceApi.fetchCurrentDateTimeAsync(
                formatToken(token),
                deviceId
            )
        )
    }

    override suspend fun setDateTime(
        token: String,
        deviceId: String,
        request: DateTimeRequest
    ): NetworkRequestResult<Unit> {
        return performSafeApiCallResult(
            localDeviceApi.setDateTimeAsync(
                formatToken(token),
                deviceId,
                request
            )
        )
    }

    override suspend fun fetchLocalSystemFlowDiagramAsync(
        token: String,
        deviceId: String
    ): NetworkRequestResult<SystemFlowResponse> {
        // brandId, paramId and mock are fixed here, so callers of this method cannot vary them.
        return performSafeApiCallResult(
            localDeviceApi.fetchSystemFlowDiagramAsync(
                formatToken(token),
                deviceId,
                brandId = "CLIMATEMASTER",
                paramId = "160244",
                mock = false
            )
        )
    }

    /**
     * Fetches the local device connection string.
     * @param deviceId deviceId whose connection string needs to be fetched
     * @return the connection string result, polled until the device returns a token
     */
    override suspend fun fetchConnectionStringAsync(
        deviceId: String,
        token: String
    ): NetworkRequestResult<DeviceConnectionStringResponse> {
        val TAG = "testWifiPairing::LocalService::fetchConnectionStringAsync()::"
        // Always 0 at this point, so polling below starts from a fresh count.
        val attemptCount = 0
        Log.d(TAG, "URL:: /devices/$deviceId/token")
        Log.d(TAG, "DeviceID::$deviceId")
        // The first call goes to requestDeviceConnectionStringAsync, while the polling in
        // requestConnectionString uses fetchDeviceConnectionStringAsync.
        val result = performSafeApiCallResult(
                localDeviceApi.requestDeviceConnectionStringAsync(
                        token = formatToken(token),
                        deviceId = deviceId
                )
        )
        // Only Unauthorized is returned from here; an Error or any other result, even a Success
        // that already carries a token, is discarded, and polling starts at attempt 0, so in those
        // cases the answer comes from requestConnectionString.
        return when (result) {
            is NetworkRequestResult.Unauthorized -> {
                Log.d(TAG, "Status ::Unauthorized")
                result
            }
           is NetworkRequestResult.Error ->{
               Log.d(TAG, "Status ::Error")
               requestConnectionString(attemptCount, token, deviceId)
            }
            else -> {
                Log.d(TAG, "Status :: Success")
                requestConnectionString(attemptCount, token, deviceId)
            }
        }

    }

    override suspend fun updateWifiConfiguration(
        token: String,
        deviceId: String,
        request: WiFiConfigurationRequest
    ): NetworkRequestResult<ResponseBody> {
        // Dispatches on the runtime subtype; anything not matched by the first three branches is
        // cast to WifiOpen, so any other WiFiConfigurationRequest subtype throws
        // ClassCastException before a request is made.
        return when (request) {
            is WifiPsk -> performSafeApiCallResult(
                localDeviceApi.updatePskWifiConfigurationAsync(
                    formatToken(token),
                    deviceId,
                    request
                )
            )
            is WifiIEEECert -> performSafeApiCallResult(
                localDeviceApi.updateIeeCertWifiConfigurationAsync(
                    formatToken(token),
                    deviceId,
                    request
                )
            )
            is Cellular -> performSafeApiCallResult(
                localDeviceApi.updateCellularConfigurationAsync(
                    formatToken(token),
                    deviceId,
                    request
                )
            )
            else -> performSafeApiCallResult(
                localDeviceApi.updateOpenWifiConfigurationAsync(
                    formatToken(token),
                    deviceId,
                    request as WifiOpen
                )
            )
        }
    }

    override suspend fun updateDeviceAidMode(
        token: String,
        deviceId: String,
        aidMode: String
    ): NetworkRequestResult<ResponseBody> {
        // The aid mode string is wrapped in an AidModeRequest body.
        return performSafeApiCallResult(
            localDeviceApi.updateDeviceAidModeAsync(
                formatToken(token),
                deviceId,
                AidModeRequest(aidMode)
            )
        )
    }

    override suspend fun uploadFirmware(
        token: String,
        deviceId: String,
        file: File
    ): NetworkRequestResult<ResponseBody> {
        // Built as a form so the device receives one part named "file" that carries the file's own
        // name.
        val multipartRequest = MultipartBody.Builder()
        multipartRequest.setType(MultipartBody.FORM)
        // toMediaType throws IllegalArgumentException on a malformed string; the catch falls back
        // to a null media type instead of failing the upload.
        val mediaType = try {
            "application/octet-stream".toMediaType()
        } catch (ex: IllegalArgumentException) {
            null
        }
        // asRequestBody reads the file when the request body is written, so the file must still
        // exist and be readable at send time.
        val requestFileBody = file.asRequestBody(mediaType)
        multipartRequest.addFormDataPart("file", file.name, requestFileBody)
        return performSafeApiCallResult(
            localDeviceApi.uploadFirmwareAsync(
                formatToken(token),
                deviceId,
                multipartRequest.build()
            )
        )
    }

    // Polls once a second while the device returns an empty token; gives up on the tenth retry.
    suspend fun requestConnectionString(
            attemptCount: Int,
            token: String,
            deviceId: String
    ): NetworkRequestResult<DeviceConnectionStringResponse> {

            val TAG = "testWifiPairing::LocalService::requestConnectionString()::"

            Log.d(TAG, "URL:: /devices/$deviceId/token")
            Log.d(TAG, "DeviceID::$deviceId")
            // The request is sent before the limit check, so the call made at attemptCount 10
            // still reaches the device, but its result is ignored.
            val result = performSafeApiCallResult(
                    localDeviceApi.fetchDeviceConnectionStringAsync(
                            formatToken(token),
                            deviceId
                    )
            )
            // Trace: attempts 0 through 9 may each wait 1000 ms and recurse. At attempt 10 the
            // method returns an Error with HTTP_NO_CONTENT (204) and an empty message, after 11
            // requests and about 10 seconds of delays.
            if (attemptCount == 10) {
                Log.d(TAG, "Count = 10 :: HTTP_NO_CONTENT")
                return NetworkRequestResult.Error(
                        HttpURLConnection.HTTP_NO_CONTENT,
                        ""
                )
            }
            // A non-empty token ends polling with that Success; any non-Success result is returned
            // at once without a retry.
            return when (result) {
                is NetworkRequestResult.Success -> {
                    Log.d(TAG, "Status ::Success")
                    if (result.data.token.isNotEmpty()) {
                        result
                    } else {
                        Log.d(TAG, "Status ::Success with token empty")
                        // Waits a second before the next attempt; the attempt limit bounds the
                        // recursion depth at 11 frames.
                        delay(1000)
                        requestConnectionString(attemptCount + 1,token,deviceId)
                    }
                }
                else ->
                {
                    Log.d(TAG, "Status :: Not Success")
                    result
                }
            }

    }
}
