/*
 * One-shot outcomes the recovery screen reacts to, each delivered wrapped in an Event.
 */
package com.welmevik.authorization.recovery

enum class RecoveryViewModelStates {
    SHOW_ERROR_MESSAGE,
    SHOW_WRONG_EMAIL_MESSAGE,
    SHOW_CONNECTION_MESSAGE,
    SUCCESS_EVENT
}
