/*
 * Two action values, for a data-not-available warning and a network-failure toast.
 */
package com.welmevik.history.chart

enum class ChartViewModelStates {
    ACTION_WARN_DATA_IS_NOT_AVAILABLE,
    ACTION_TOAST_NETWORK_FAILURE
}
