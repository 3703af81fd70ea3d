package com.welmevik.devicemenusystem.utils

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
    // Both results are handled together on the main thread, which sets the date and time and
    // ends loading, or reports the error.
    withContext(Dispatchers.Main) {
        handleDateTimeResults(timeZonesResult, currentDateTimeResult)
    }
}
