/*
 * Maps an HTTP status code to a repository error state.
 */
package com.welmevik.devicemenusystem.utils

import com.welmevik.devicemenusystem.repository.DeviceMenuRepositoryState
import java.net.HttpURLConnection

fun handleErrorState(code: Int?, isUpdating: Boolean) = when (code) {
    // A 404, 408 or 503 marks the device as disconnected. A null or any other code gives an error
    // state, which depends on whether an update was running.
    HttpURLConnection.HTTP_NOT_FOUND,
    HttpURLConnection.HTTP_CLIENT_TIMEOUT,
    HttpURLConnection.HTTP_UNAVAILABLE -> DeviceMenuRepositoryState.DEVICE_DISCONNECTED
    else -> if (isUpdating) DeviceMenuRepositoryState.ERROR_UPDATING else DeviceMenuRepositoryState.ERROR
}
