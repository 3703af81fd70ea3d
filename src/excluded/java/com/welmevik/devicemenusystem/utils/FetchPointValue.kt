/*
 * Requests one point's value from the local service, using the current device's token and serial
 * number.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.NetworkRequestResult
import okhttp3.ResponseBody

internal suspend fun LocalDeviceMenuSystemManager.fetchPointValue(entityId: String): NetworkRequestResult<ResponseBody> =
    localService.fetchPointValueAsync(mDevice.token, mDevice.serialNumber, entityId)
