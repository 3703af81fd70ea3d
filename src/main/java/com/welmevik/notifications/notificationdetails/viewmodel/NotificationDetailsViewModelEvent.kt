/*
 * Lists the one-shot UI events that NotificationDetailsViewModel emits through actionObservable.
 */
package com.welmevik.notifications.notificationdetails.viewmodel

enum class NotificationDetailsViewModelEvent {
    ACTION_EXIT_NOTIFICATION_DETAILS_AFTER_RESET,
    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_NO_NETWORK,
    ACTION_NO_ACCESS,
    ACTION_ALARM_DETAIL_FETCHED
}
