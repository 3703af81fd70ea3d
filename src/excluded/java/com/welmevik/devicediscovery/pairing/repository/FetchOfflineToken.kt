/*
 * Stores an offline token from a successful network result on the repository's current device. It
 * copies that device with the new token and writes the copy back to repository.device.
 */
package com.welmevik.devicediscovery.pairing.repository

import android.util.Log
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.local.OfflineTokenResponse

private const val TAG_FETCH_OFFLINE_TOKEN =
    "testWifiPairing::DevicePairingRepository::fetchOfflineTokenAsync()::"

private const val TAG_HANDLE_OFFLINE_VALIDATION =
    "testWifiPairing::DevicePairingRepository::handleOfflineValidationResponse()::"

internal fun handleOfflineTokenResult(
    result: NetworkRequestResult<OfflineTokenResponse>,
    repository: DevicePairingRepository
) {
    // Callers must pass only a Success, because any other result makes this cast throw a
    // ClassCastException.
    result as NetworkRequestResult.Success<OfflineTokenResponse>
    Log.d(TAG_FETCH_OFFLINE_TOKEN, "Success::result.data:: received")
    //it should have offline token
    val offlineTokenResponse = result.data
    //offlineToken
    Log.d(TAG_HANDLE_OFFLINE_VALIDATION, "OfflineTokenResponse:: received")

    // The device value must already be set, otherwise !! throws.
    val mDevice = repository.device.value!!
    Log.d(TAG_HANDLE_OFFLINE_VALIDATION, "mDevice:: loaded")
    // copy keeps every other field of the device and replaces only offlineToken.
    val offlineToken = mDevice.copy(
        offlineToken = offlineTokenResponse.offlineToken
    )
    Log.d(TAG_HANDLE_OFFLINE_VALIDATION, "DeviceProps:: offline token updated")
    repository.device.value = offlineToken
}
