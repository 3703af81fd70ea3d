/*
 * One-shot actions the history view model emits for its screen.
 */
package com.welmevik.history

enum class HistoryViewModelStates {
    ACTION_SHOW_CHARTS,
    ACTION_TOAST_NETWORK_FAILURE,
    ACTION_WARN_NO_PARAMETERS_AVAILABLE,
    SHOW_NO_CONNECTION_MESSAGE
}
