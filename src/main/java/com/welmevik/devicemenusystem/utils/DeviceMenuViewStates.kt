package com.welmevik.devicemenusystem.utils

/**
 * states of the view model,
 * based on repository state.
 */
enum class DeviceMenuViewStates {
    /**
     * SHOW_ERROR_UPDATING_MESSAGE matches the ERROR_UPDATING repository state, which comes from a
     * failed change or event.
     */
    SHOW_ERROR_MESSAGE,
    SHOW_ERROR_UPDATING_MESSAGE,
    REFRESH_CHAINS,
    SHOW_NO_CONNECTION_MESSAGE,
    SHOW_DEVICE_DISCONNECTED,
    SHOW_NO_SUBSCRIPTION,
    SHOW_NO_ACCESS,
    SHOW_QR,
    STOP_TIMER,
    START_TIMER,
    SHOW_HELP,
    ACTION_SEND_TO_GROUP
}
