/*
 * Progress and outcome values that ChartRepository reports through its status LiveData.
 */
package com.welmevik.history.chart

enum class ChartRepositoryStatus {
    REQUEST_START,
    REQUEST_FAILURE,
    RESPONSE_BAD_REQUEST,
    REQUEST_SUCCESS,
    REQUEST_FINISH
}
