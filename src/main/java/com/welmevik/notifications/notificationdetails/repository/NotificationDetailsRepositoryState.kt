/*
 * Lists the states the repository reports through repositoryState.
 */
package com.welmevik.notifications.notificationdetails.repository

enum class NotificationDetailsRepositoryState {
    REQUEST_START,
    RESPONSE_SUCCESS,
    RESPONSE_FAILURE,
    REQUEST_FINISH,
    NO_NETWORK,
    ALARM_FETCHED
}
