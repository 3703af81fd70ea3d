package com.welmevik.network

/**
 * A sealed class to represent the result of a network request.
 *
 * This class is used to clearly distinguish between different outcomes of a network call,
 * providing a more type-safe and readable way to handle success, error, and special cases
 * like unauthorized access.
 *
 * @param T The type of the data returned on a successful network request.
 */
sealed class NetworkRequestResult<out T> {

    /**
     * Represents a successful network request that resulted in a response body.
     *
     * @property data The data successfully retrieved in the response.
     */
    data class Success<out T>(val data: T) : NetworkRequestResult<T>()

    /**
     * Represents a failed network request.
     *
     * @property errorCode The error code, if any.
     * @property errorMessage The error message.
     */
    data class Error(val errorCode: Int?, val errorMessage: String) :
        NetworkRequestResult<Nothing>()

    /**
     * Represents a successful request that has no data to return.
     */
    data object SuccessWithoutBody : NetworkRequestResult<Nothing>()

    /**
     * Represents a request that was rejected as unauthorized.
     */
    data object Unauthorized : NetworkRequestResult<Nothing>()
}
