/*
 * Lists seven named states, from loading through fetch and creation outcomes to error cases.
 */
package com.welmevik.scheduling.schedulemode.modes

enum class ScheduleModeStates {
    LOADING,
    FETCH_SUCCESS,
    CREATION_SUCCESS,
    ERROR,
    NO_NETWORK,
    ERROR_OVERRIDING,
    ERROR_MODE_DELETE
}
