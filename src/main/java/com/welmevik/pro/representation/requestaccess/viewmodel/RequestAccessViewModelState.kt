/*
 * Names the request-access actions and outcomes: hiding the keyboard, sent or resent invitations,
 * and send, email lookup, fetch, resend, deletion or connectivity failures.
 */
package com.welmevik.pro.representation.requestaccess.viewmodel

enum class RequestAccessViewModelState {
    ACTION_HIDE_KEYBOARD,
    ACTION_INVITATION_SENT,
    ACTION_INVITATION_RESENT,
    ACTION_INVITATION_SENDING_ERROR,
    ACTION_EMAIL_NOT_FOUND_ERROR,
    ACTION_INVITATION_FETCHING_ERROR,
    ACTION_INVITATION_RESEND_ERROR,
    ACTION_INVITATION_DELETION_ERROR,
    ACTION_SHOW_NO_CONNECTION_DIALOG
}
