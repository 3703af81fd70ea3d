/*
 * Lists the one-shot signals that a request-access view model can send to its view: hide the
 * keyboard, show an error, report a resent invitation, or show a no-connection dialog.
 */
package com.welmevik.pro.representation.requestaccess.viewmodel

enum class RequestAccessViewModelEvent {
    ACTION_HIDE_KEYBOARD,
    ACTION_EMAIL_IS_WRONG_ERROR,
    ACTION_INVITATION_RESENT,
    ACTION_INVITATION_SENDING_ERROR,
    ACTION_EMAIL_NOT_FOUND_ERROR,
    ACTION_INVITATION_FETCHING_ERROR,
    ACTION_INVITATION_RESEND_ERROR,
    ACTION_INVITATION_DELETION_ERROR,
    ACTION_SHOW_NO_CONNECTION_DIALOG
}
