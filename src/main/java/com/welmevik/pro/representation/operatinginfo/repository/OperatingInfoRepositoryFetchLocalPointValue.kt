package com.welmevik.pro.representation.operatinginfo.repository

import com.welmevik.network.NetworkRequestResult

internal suspend fun OperatingInfoRepository.fetchLocalPointValue(pointName: String): NetworkRequestResult? {
    // Returns null when no device is cached or it has no pairing token.
    return device?.let { device ->
        device.pairingToken?.let {
            localService.fetchPointValueAsync(
                pairingToken = it,
                serialNumber = device.serialNumber,
                pointName = pointName
            )
        }
    }
}
