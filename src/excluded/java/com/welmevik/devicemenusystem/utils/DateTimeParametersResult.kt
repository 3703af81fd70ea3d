/*
 * Checks the time-zone result and then the current date-time result, stopping with an error state
 * at the first failure; only when both succeed does it convert them into mDateTime and mark
 * loading finished.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.local.DateTimeResponse

internal fun LocalDeviceMenuSystemManager.handleDateTimeResults(
    timeZones: NetworkRequestResult<*>,
    currentDateTime: NetworkRequestResult<*>
) {
    var mTimeZones: Map<*, *>? = null
    var mCurrentDateTime: DateTimeResponse? = null
    // Time zones are checked first, so if both results fail, only the time-zone failure is
    // reported.
    when (timeZones) {
        is NetworkRequestResult.Success -> {
            mTimeZones = timeZones.data as Map<*, *>
        }
        is NetworkRequestResult.Error -> {
            handleErrorState(timeZones)
            return
        }
        is NetworkRequestResult.Unauthorized -> {
            // Unauthorized posts ERROR directly instead of going through handleErrorState.
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.ERROR)
            return
        }
    }
    when (currentDateTime) {
        is NetworkRequestResult.Success -> {
            mCurrentDateTime = currentDateTime.data as DateTimeResponse
        }
        is NetworkRequestResult.Error -> {
            handleErrorState(currentDateTime)
            return
        }
        is NetworkRequestResult.Unauthorized -> {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryStates.ERROR)
            return
        }
    }
    // Both results were Success here, since either Error or Unauthorized returns early; any other
    // result type leaves a value null and makes !! throw.
    mDateTime.value = converter.convertDateTime(mTimeZones!!, mCurrentDateTime!!)
    // Set with value rather than postValue, so this must run on the main thread, after mDateTime
    // is updated.
    mRepositoryStatesStates.value = DeviceMenuRepositoryStates.LOADING_FINISH
}
