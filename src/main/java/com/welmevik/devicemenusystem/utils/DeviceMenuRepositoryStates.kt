package com.welmevik.devicemenusystem.utils

/**
 * Enum states of repository.
 * In repository class sends state of the app.
 * there are two states LOADING and LOADING_FINISH.
 * depending on needs we use these two commands to set and reset loading progress bar.
 *
 * There is a state showing error, sent when fetching the menu fails.
 */
enum class DeviceMenuRepositoryStates {
    /**
     * LOADING pairs with LOADING_FINISH or one of the error states, and is used to show and hide
     * the progress bar.
     */
    LOADING,
    LOADING_FINISH,
    ERROR,
    ERROR_UPDATING,
    /**
     * This manager never posts DATA_CHANGED.
     */
    DATA_CHANGED,
    DEVICE_DISCONNECTED
}
