/*
 * Progress states that a notifications repository reports while loading alarms.
 */
package com.welmevik.notifications.repository

enum class NotificationsRepositoryState {
    LOADING,
    SUCCESS,
    NO_NOTIFICATION_FOUND,
    ERROR_LOADING
}
