/*
 * Status values a history repository reports while handling a request.
 */
package com.welmevik.history

enum class HistoryRepositoryStatus {
    REQUEST_START,
    REQUEST_FAILURE,
    RESPONSE_BAD_REQUEST,
    REQUEST_SUCCESS,
    REQUEST_FINISH
}
