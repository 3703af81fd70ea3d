/*
 * Reacts to a date-time update request: any success, with or without a body, refetches the
 * date-time parameters, while an error posts an error state.
 */
package com.welmevik.devicemenusystem.utils.manager

import com.welmevik.devicemenusystem.utils.handleErrorState
import com.welmevik.network.NetworkRequestResult

internal fun LocalDeviceMenuSystemManager.handleDateTimeUpdate(request: NetworkRequestResult<Unit>) {
    when (request) {
        is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success<Unit> -> fetchDateTimeParameters()
        is NetworkRequestResult.Error -> mRepositoryStatesStates.postValue(handleErrorState(request.errorCode, true))
        else -> Unit
    }
}
