package com.welmevik.network.api

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.StatusInfo
import com.welmevik.network.model.response.SystemFlowResponse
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
import okhttp3.ResponseBody
import java.io.File

interface ILocalService {

    /**
     * Base URL of the local service.
     */
    var url: String

    /**
     * Function form of setting [url].
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("setUrlFun")
    fun setUrl(url: String) {
        this.url = url
    }

    /**
     * Deletes all notifications from the local device.
     *
     * @param username The username of the individual or entity associated with the account.
     * @param serialNumber The unique identifier or serial number of the device from which notifications will be deleted.
     */
    suspend fun deleteNotificationsAsync(
        username: String,
        serialNumber: String
    ): NetworkRequestResult<Unit>

    /**
     * Retrieves an offline token asynchronously.
     *
     * The `fetchOfflineTokenAsync` function is a suspending function that makes a network request to retrieve an offline token for a specified user and serial number.
     *
     * @return A `NetworkRequestResult` containing the `OfflineTokenResponse` if the request was successful, otherwise an error describing the failure.
     */
    suspend fun fetchOfflineTokenAsync(
        username: String,
        serialNumber: String
    ): NetworkRequestResult<OfflineTokenResponse>

    /**
     * Requests an offline token asynchronously using the provided [token] and [serialNumber].
     *
     * @param token The user's token.
     * @param serialNumber The unique serial number associated with the device.
     * @return A [NetworkRequestResult] containing a [ResponseBody] if the request is successful, or an error otherwise.
     */
    suspend fun requestOfflineTokenAsync(
        token: String,
        serialNumber: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Retrieves the list of devices associated with the local system.
     */
    suspend fun fetchAllDevices(
        token: String
    ): NetworkRequestResult<LocalDeviceListResponse>

    /**
     * Retrieves a single device of the local system.
     */
    suspend fun fetchDevice(
        token: String,
        serialNumber: String
    ): NetworkRequestResult<DeviceResponse>

    /**
     * Marks the start of the pairing process for a device.
     */
    suspend fun beginPairing(
        token: String,
        serialNumber: String,
        pairDevice: PairDeviceRequest,
    ): NetworkRequestResult<PairDeviceResponse>

    /**
     * Retrieves the connection string for a specific device asynchronously.
     *
     * @param serialNumber The serial number of the device.
     * @return A `NetworkRequestResult` containing the `DeviceConnectionStringResponse` if the operation is successful;
     * otherwise, it may contain an error.
     */
    suspend fun fetchConnectionStringAsync(
        username: String,
        serialNumber: String
    ): NetworkRequestResult<DeviceConnectionStringResponse>

    /**
     * Retrieves the current status information for a device.
     *
     * @param serialNumber The unique serial number of the device.
     * @return A [NetworkRequestResult] containing the [StatusInfo] if the status retrieval is successful;
     * otherwise, it may contain an error.
     */
    suspend fun fetchStatusAsync(
        username: String,
        serialNumber: String
    ): NetworkRequestResult<StatusInfo>

    /**
     * Retrieves the Haystack data from a local system device by its serial number.
     *
     * @param serialNumber The serial number of the device.
     * @return A [NetworkRequestResult] containing a [ResponseBody] with the Haystack data, or an error.
     */
    suspend fun fetchDeviceHaystackFile(
        token: String,
        serialNumber: String
    ): NetworkRequestResult<ResponseBody?>

    /**
     * Sets the date and time for a specified device.
     *
     * @param serialNumber The serial number of the device.
     * @param dateTimeRequest The request object containing the date and time to be set.
     */
    suspend fun setDateTime(
        username: String,
        serialNumber: String,
        dateTimeRequest: DateTimeRequest,
    ): NetworkRequestResult<Unit>

    /**
     * Retrieves the current date and time for a specified device.
     *
     * @param serialNumber The serial number of the device.
     * @return A [NetworkRequestResult] containing the [DateTimeResponse] if successful, or an error.
     */
    suspend fun fetchCurrentDateTime(
        username: String,
        serialNumber: String
    ): NetworkRequestResult<DateTimeResponse?>

    /**
     * Retrieves the available time zones for a specified device.
     */
    suspend fun fetchTimeZones(
        username: String,
        serialNumber: String
    ): NetworkRequestResult<Map<String, List<String>?>?>

    /**
     * Retrieves the flow diagram of the local system.
     */
    suspend fun fetchLocalSystemFlowDiagramAsync(
        token: String,
        deviceId: String
    ): NetworkRequestResult<SystemFlowResponse>

    /**
     * Retrieves the current value of the given point.
     */
    suspend fun fetchPointValueAsync(
        username: String,
        serialNumber: String,
        pointId: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Updates the AID mode for a specified device.
     *
     * @param userName The username associated with the request.
     * @param serialNumber The serial number of the device.
     * @param status The status to be set for the AID mode.
     * @return A [NetworkRequestResult] containing a [ResponseBody] if the update is successful,
     *         otherwise an error.
     */
    suspend fun updateDeviceAidMode(
        userName: String,
        serialNumber: String,
        status: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Updates the value of a specific item in the local system.
     *
     * @param username The username associated with the request.
     * @param serialNumber The serial number of the device.
     * @param parameterId The identifier of the item to be changed.
     * @param value The new value.
     */
    suspend fun changeValue(
        username: String,
        serialNumber: String,
        parameterId: Long,
        value: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Updates the Wi-Fi configuration for a specified device asynchronously.
     *
     * @param username The username associated with the request.
     * @param serialNumber The serial number of the device.
     * @param wifiConfigurationRequest The configuration request object containing the SSID and password.
     * @return A [NetworkRequestResult] containing a [ResponseBody] if the configuration update is successful;
     *         otherwise, it returns an error result.
     */
    suspend fun updateWifiConfiguration(
        username: String,
        serialNumber: String,
        wifiConfigurationRequest: WiFiConfigurationRequest,
    ): NetworkRequestResult<ResponseBody>

    /**
     * Retrieves menu item data from the local system.
     *
     * @param username The username associated with the request.
     * @param serialNumber The serial number of the device.
     * @param pathInMenu The menu path from which to retrieve data.
     * @return A [NetworkRequestResult] containing the MenuItemResponse.
     */
    suspend fun fetchMenuItems(
        username: String,
        serialNumber: String,
        pathInMenu: String
    ): NetworkRequestResult<MenuItemResponse>

    /**
     * Sends an event action with the specified name.
     *
     * @param eventName The name of the event to be sent.
     */
    suspend fun sendEventAction(
        username: String,
        serialNumber: String,
        eventName: String
    ): NetworkRequestResult<Unit>

    /**
     * Closes the current menu chain for a specified device.
     *
     * @param userName The username associated with the request.
     * @param serialNumber The serial number of the device.
     * @return A [NetworkRequestResult] containing a [ResponseBody] if the closure is successful; otherwise, an error.
     */
    suspend fun closeMenuChain(
        userName: String,
        serialNumber: String
    ): NetworkRequestResult<ResponseBody>

    /**
     * Retrieves the menu chain for a specified device.
     *
     * @param username The username associated with the request.
     * @param serialNumber The serial number of the device.
     * @return A [NetworkRequestResult] containing the [MenuChainResponse] if successful, or an error.
     */
    suspend fun fetchMenuChain(
        username: String,
        serialNumber: String,
    ): NetworkRequestResult<MenuChainResponse>

    /**
     * Retrieves a list of Wi-Fi networks for a specified device.
     *
     * @param username The username associated with the request.
     * @param serialNumber The serial number of the device.
     * @return A [NetworkRequestResult] containing an optional [WifiNetworkResponse] if successful, or an error.
     */
    suspend fun fetchWifiNetworks(
        username: String,
        serialNumber: String,
    ): NetworkRequestResult<WifiNetworkResponse?>

    /**
     * Uploads a firmware file to the device using the provided serial number.
     *
     * @param username The username associated with the request.
     * @param serialNumber The unique serial number of the device.
     * @param firmwareFile The file containing the firmware binary.
     * @return A [NetworkRequestResult] containing [ResponseBody] on success, or an error on failure.
     */
    suspend fun uploadFirmware(
        username: String,
        serialNumber: String,
        firmwareFile: File
    ): NetworkRequestResult<ResponseBody>
}
