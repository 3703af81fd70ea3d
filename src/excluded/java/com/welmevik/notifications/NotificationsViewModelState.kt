/*
 * One-off messages that the notifications view model asks the screen to show.
 */
package com.welmevik.notifications

enum class NotificationsViewModelState {
    SHOW_ERROR_MESSAGE,
    SHOW_NO_CONNECTION_MESSAGE
}
