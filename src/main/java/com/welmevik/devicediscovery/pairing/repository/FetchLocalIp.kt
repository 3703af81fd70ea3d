/*
 * Handles the result of a local IP lookup for a device being paired. On success it builds an HTTPS
 * base URL, points the repository's local service at it, and then, on the IO scope, saves that URL
 * into the stored device and asks the device for its info. That outcome is handled on the main
 * dispatcher, and both Success and Error end in scanDevices(false). A lookup error, or a 503 from
 * the device fetch, clears mIsReconfiguration and sets mIsMDNSFallback before scanning.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.util.Log
import com.welmevik.devicediscovery.pairing.repository.DevicePairingLog.logWithPrefix
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.LocalIPResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val TAG_FETCH_LOCAL_IP = "testWifiPairing::DevicePairingRepository::fetchLocalIp()::"

private const val TAG_FETCH_DEVICE_LOCALLY =
    "testWifiPairing::DevicePairingRepository::fetchDeviceLocallyAsync()::"

internal fun fetchLocalIpResult(
    result: NetworkRequestResult<LocalIPResponse>,
    repository: DevicePairingRepository,
    serialNumber: String,
    deviceId: String
) {
    when (result) {
        is NetworkRequestResult.Success<LocalIPResponse> -> {
            logWithPrefix("Success::result:: ", result.data, TAG_FETCH_LOCAL_IP)
            val localIPResponse = result.data

            //localIp and port will come here
            Log.d(TAG_FETCH_DEVICE_LOCALLY, "LocalIPResponse:: $localIPResponse")

            //set base url of api on local service
            Log.d(TAG_FETCH_DEVICE_LOCALLY, "serialNumber:: $serialNumber")
            Log.d(TAG_FETCH_DEVICE_LOCALLY, "deviceId:: $deviceId")

            val baseUrl = if (localIPResponse.port == 0) {
                "https://${localIPResponse.localIp}:8888/"
            } else {
                "https://${localIPResponse.localIp}:${localIPResponse.port}/"
            }

            // The URL is set before the coroutine starts, so fetchDevice below is sent to the
            // device's own address.
            repository.localService.url = baseUrl
            logWithPrefix("localService.url:: ", repository.localService.url, TAG_FETCH_DEVICE_LOCALLY)

            //update url - data base
            repository.coroutineScope.ioScope.launch {

                //update url - data base
                val device = repository.devicePersistence.getDeviceDao().getDevice(serialNumber, System.currentTimeMillis())
                Log.d(TAG_FETCH_DEVICE_LOCALLY, "mDevice(before update):: url=${device?.url}")
                // The stored record is changed only when one is found for a non-empty serial
                // number, and insertDevice writes it back with the new url.
                if (device != null && serialNumber.isNotEmpty()) {
                    device.url = baseUrl
                    repository.devicePersistence.getDeviceDao().insertDevice(device)
                    Log.d(TAG_FETCH_DEVICE_LOCALLY, "mDevice(after update):: url=${device.url}")
                }

                val mDeviceInfo = repository.localService.fetchDevice("", deviceId)

                // Result handling and scanDevices run on the main dispatcher, while the database
                // work and fetch above stay on the IO scope.
                withContext(Dispatchers.Main) {
                    when (mDeviceInfo) {
                        is NetworkRequestResult.Success<*> -> {
                            Log.d(TAG_FETCH_DEVICE_LOCALLY, "Success::result:: $mDeviceInfo")
                            repository.scanDevices(false)
                        }
                        is NetworkRequestResult.Error -> {
                            Log.d(TAG_FETCH_DEVICE_LOCALLY, "Error::errorCode:: ${mDeviceInfo.errorCode}")
                            logWithPrefix("Error::errorMessage:: ", mDeviceInfo.errorMessage, TAG_FETCH_DEVICE_LOCALLY)
                            val statusCode = mDeviceInfo.errorCode

                            // Only status 503 switches to the mDNS fallback, and other errors scan
                            // with the flags unchanged.
                            if (statusCode == 503) {
                                repository.mIsReconfiguration = false
                                repository.mIsMDNSFallback = true
                                Log.d(TAG_FETCH_DEVICE_LOCALLY, "Error::mIsReconfiguration:: ${repository.mIsReconfiguration}")
                                Log.d(TAG_FETCH_DEVICE_LOCALLY, "Error::mIsMDNSFallback:: ${repository.mIsMDNSFallback}")
                            }
                            repository.scanDevices(false)
                        }
                        else -> {}
                    }
                }
            }
        }
        is NetworkRequestResult.Error -> {
            Log.d(TAG_FETCH_LOCAL_IP, "Error::errorCode:: ${result.errorCode}")
            logWithPrefix("Error::errorMessage:: ", result.errorMessage, TAG_FETCH_LOCAL_IP)

            //set mIsMDNSFallback
            repository.mIsReconfiguration = false
            repository.mIsMDNSFallback = true
            repository.scanDevices(false)
            Log.d(TAG_FETCH_LOCAL_IP, "Error::mIsReconfiguration:: ${repository.mIsReconfiguration}")
            Log.d(TAG_FETCH_LOCAL_IP, "Error::mIsMDNSFallback:: ${repository.mIsMDNSFallback}")
        }
        else -> {}
    }
}
