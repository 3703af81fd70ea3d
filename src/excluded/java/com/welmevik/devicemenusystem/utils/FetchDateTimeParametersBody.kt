package com.welmevik.devicemenusystem.utils

import com.welmevik.network.NetworkRequestResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocalDeviceMenuSystemManager.fetchDateTimeParametersBody() {
    // Both requests run one after the other on the calling coroutine's context; only the result
    // handling moves to the main thread.
    val timeZonesResult = localService.fetchTimeZones(
        mDevice.token, mDevice.serialNumber
    )
    val currentDateTimeResult = localService.fetchCurrentDateTime(
        mDevice.token, mDevice.serialNumber
    )
    // These locals are written inside the main-thread block and are not read anywhere after it.
    var timeZones: Any? = null
    var currentDateTime: Any? = null
    // Both results are handled together on the main thread
    withContext(Dispatchers.Main) {
        if (timeZonesResult is NetworkRequestResult.Success) {
            timeZones = timeZonesResult.data
        }
        if (currentDateTimeResult is NetworkRequestResult.Success) {
            currentDateTime = currentDateTimeResult.data
        }
    }
}
