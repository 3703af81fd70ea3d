/*
 * Turns awaited HTTP calls into NetworkRequestResult values, so callers branch on a result instead
 * of catching exceptions. performSafeApiCallResult maps a body, an empty body, a 401, other HTTP
 * errors and thrown exceptions to separate cases. handleErrorBody builds the error message, and
 * validateResponse reduces a result to a boolean.
 */
package com.welmevik.network.impl

import com.google.gson.Gson
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.model.common.CloudErrorBody

import java.net.ConnectException
import java.net.SocketTimeoutException

import kotlinx.coroutines.Deferred

import retrofit2.Response

fun <T : Any> handleErrorBody(response: Response<T>): NetworkRequestResult.Error {
    val code = response.raw().code
    var message: String? = response.raw().message

    response.errorBody()?.let { errorBody ->
        runCatching {
            val errorText = errorBody.string()
            val error = Gson().fromJson(errorText, CloudErrorBody::class.java)
            message = error.description ?: message
        }
    }
    // A body that parses but has no description keeps the HTTP status message.
    return NetworkRequestResult.Error(code, message!!)
}

suspend fun <T : Any> Deferred<Response<T>>.performSafeApiCallResult(): NetworkRequestResult<out T> = try {
    val response = await()
    if (response.isSuccessful) {
        response.body()?.let {
            NetworkRequestResult.Success(it)
        } ?: kotlin.run {
            NetworkRequestResult.SuccessWithoutBody
        }
    } else {
        // A 401 becomes Unauthorized without reading the error body.
        if (response.code() == 401) {
            NetworkRequestResult.Unauthorized
        } else {
            handleErrorBody(response)
        }
    }
} catch (e: Exception) {
    // This compares the exact exception class, so only these two map to 503. For example, an
    // UnknownHostException yields Error(null, "Something went wrong").
    val code = when (e::class.java) {
        ConnectException::class.java,
        SocketTimeoutException::class.java -> 503

        else -> null
    }
    NetworkRequestResult.Error(code, "Something went wrong")
}

/**
 * Plain-function form of [performSafeApiCallResult], as NetworkService and LocalService call it.
 */
@JvmName("performSafeApiCallResultOf")
suspend fun <T : Any> performSafeApiCallResult(deferred: Deferred<Response<T>>): NetworkRequestResult<T> =
    deferred.performSafeApiCallResult()

/**
 * Only Success counts as valid, and SuccessWithoutBody returns false even though the call
 * succeeded.
 */
fun validateResponse(result: NetworkRequestResult<*>) =
    when (result) {
        is NetworkRequestResult.Success -> true

        is NetworkRequestResult.SuccessWithoutBody -> false

        is NetworkRequestResult.Error -> false

        is NetworkRequestResult.Unauthorized -> false
    }

/**
 * Receiver form of [validateResponse].
 */
@JvmName("validateResponseOf")
fun NetworkRequestResult<*>.validateResponse(): Boolean = validateResponse(this)
