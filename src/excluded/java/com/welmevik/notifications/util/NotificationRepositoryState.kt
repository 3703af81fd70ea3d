/*
 * Lists three load states: in progress, succeeded and failed.
 */
package com.welmevik.notifications.util

enum class NotificationRepositoryState {
    LOADING,
    SUCCESS,
    ERROR_LOADING
}
