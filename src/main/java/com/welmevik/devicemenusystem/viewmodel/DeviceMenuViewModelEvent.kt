/*
 * Lists the one-shot events a device menu screen reacts to, such as error notices, dialogs and
 * keyboard actions.
 */
package com.welmevik.devicemenusystem.viewmodel

enum class DeviceMenuViewModelEvent {
    ACTION_HIDE_KEYBOARD,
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
