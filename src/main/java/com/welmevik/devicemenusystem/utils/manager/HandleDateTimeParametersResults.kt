package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import com.welmevik.devicemenusystem.utils.handleErrorState
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.response.local.DateTimeResponse
import kotlin.jvm.internal.Ref

/**
 * Applies the fetched time zones and current date and time
 */
internal fun LocalDeviceMenuSystemManager.handleDateTimeParametersResults(
    timeZonesResult: NetworkRequestResult<Map<String,List<String>>>, timeZonesRef: Ref.ObjectRef<Map<String, List<String>>?>,
    currentDateTimeResult: NetworkRequestResult<DateTimeResponse>, dateTimeRef: Ref.ObjectRef<DateTimeResponse?>
) {
    // A failed time zone fetch posts the error and returns before the date and time result is
    // looked at, so only the first error is reported.
    when (timeZonesResult) {
        is NetworkRequestResult.Success<Map<String, List<String>>> -> timeZonesRef.element = timeZonesResult.data
        is NetworkRequestResult.Error -> {
            mRepositoryStatesStates.postValue(handleErrorState(timeZonesResult.errorCode, false))
            return
        }
        is NetworkRequestResult.Unauthorized -> {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.ERROR)
            return
        }
        else -> Unit
    }
    when (currentDateTimeResult) {
        is NetworkRequestResult.Success -> dateTimeRef.element = currentDateTimeResult.data
        is NetworkRequestResult.Error -> {
            mRepositoryStatesStates.postValue(handleErrorState(currentDateTimeResult.errorCode, false))
            return
        }
        is NetworkRequestResult.Unauthorized -> {
            mRepositoryStatesStates.postValue(DeviceMenuRepositoryState.ERROR)
            return
        }
        else -> Unit
    }
    // Both refs must already hold values here; a result that is neither Success, Error nor
    // Unauthorized leaves a ref untouched, and a null ref throws at the `!!`.
    mDateTime.value = converter.convertDateTime(timeZonesRef.element!!, dateTimeRef.element!!)
    // Set synchronously after the converted date and time, so observers see LOADING_FINISH only
    // once mDateTime holds the new value.
    mRepositoryStatesStates.value = DeviceMenuRepositoryState.LOADING_FINISH
}
