/*
 * Lists the states the repository reports through its status observable.
 */
package com.welmevik.notifications.notificationsdetails

enum class NotificationDetailsRepositoryState {
    REQUEST_START,
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    REQUEST_FINISH,
    NO_NETWORK,
    ALARM_FETCHED
}
