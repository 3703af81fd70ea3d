/*
 * Lists the signals the diagram view model sends to the screen.
 */
package com.welmevik.pro.representation.systemflow.viewmodel

enum class SystemFlowDiagramViewModelEvent {
    SHOW_LOADING,
    HIDE_LOADING,
    SHOW_ERROR_MESSAGE,
    SHOW_CONNECTION_MESSAGE
}
