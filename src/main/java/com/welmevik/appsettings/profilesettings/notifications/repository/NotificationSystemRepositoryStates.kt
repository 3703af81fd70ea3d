/*
 * Lists five states: loading, success, error, no network and an empty list.
 */
package com.welmevik.appsettings.profilesettings.notifications.repository

enum class NotificationSystemRepositoryStates {
    LOADING,
    SUCCESS,
    ERROR,
    NO_NETWORK,
    EMPTY_LIST
}
