/*
 * Lists outcomes of a loading operation, from in progress to each failure reason.
 */
package com.welmevik.core.utils

/** IO state. */
enum class IOState {
    LOADING,
    SUCCESS,
    ERROR_LOADING,
    NO_NETWORK,
    CANCELED,
    NOT_FOUND
}
