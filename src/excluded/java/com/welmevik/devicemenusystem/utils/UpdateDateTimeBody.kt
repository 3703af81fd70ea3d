/*
 * Sends a new date and time to the device with its token and serial number. On the main thread, a
 * success with or without a body refetches the date-time parameters, while an error goes to
 * handleErrorUpdatingState.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.request.local.DateTimeRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocalDeviceMenuSystemManager.updateDateTimeBody(
    dateTimeRequest: DateTimeRequest,
) {
    val result = localService.setDateTime(
        mDevice.token, mDevice.serialNumber, dateTimeRequest
    )
    withContext(Dispatchers.Main) {
    if (result is NetworkRequestResult.SuccessWithoutBody || result is NetworkRequestResult.Success) {
            fetchDateTimeParameters()
        } else if (result is NetworkRequestResult.Error) {
            handleErrorUpdatingState(result)
        }
    }
}
