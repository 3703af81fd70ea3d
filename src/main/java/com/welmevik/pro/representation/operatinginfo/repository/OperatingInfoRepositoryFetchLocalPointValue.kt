/*
 * Requests one point's value, sending the device's pairing token as the username along with its
 * serial number. Returns null when no device or token exists.
 */
package com.welmevik.pro.representation.operatinginfo.repository

import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

internal suspend fun OperatingInfoRepository.fetchLocalPointValue(pointName: String): NetworkRequestResult<ResponseBody>? {
    return device?.let { device ->
        device.pairingToken?.let {
            localService.fetchPointValueAsync(
                username = it,
                serialNumber = device.serialNumber,
                pointId = pointName
            )
        }
    }
}
