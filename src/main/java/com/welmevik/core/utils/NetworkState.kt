/*
 * Lists states a network operation can report, including loading, success, errors and
 * cancellation.
 */
package com.welmevik.core.utils

enum class NetworkState {
    START,
    LOADING,
    SUCCESS,
    ERROR_LOADING,
    NO_NETWORK,
    CANCELED,
    NOT_FOUND,
    STOP
}
