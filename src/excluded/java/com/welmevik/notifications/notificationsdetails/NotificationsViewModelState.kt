/*
 * Actions the details view model publishes, each wrapped in Event, through its action observable.
 */
package com.welmevik.notifications.notificationsdetails

enum class NotificationsViewModelState {
    ACTION_EXIT_NOTIFICATION_DETAILS_AFTER_RESET, ACTION_WARN_SOMETHING_WENT_WRONG, ACTION_NO_NETWORK, ACTION_NO_ACCESS, ACTION_ALARM_DETAIL_FETCHED
}
