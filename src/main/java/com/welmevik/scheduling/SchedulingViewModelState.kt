/*
 * Lists the eight states a scheduling view model can be in or signal.
 */
package com.welmevik.scheduling

enum class SchedulingViewModelState {
    SHOW_DISCONNECTED_MESSAGE,
    ERROR,
    SUCCESS,
    HAS_UNSAVED_SCHEDULE,
    SETUP_SUCCESS,
    NO_SCHEDULE,
    ACTION_NOT_ALLOWED,
    DEVICE_DISCONNECTED
}
