/*
 * Screen events posted by the verification view model. Most mirror one repository state, while the
 * network and credential warnings come from checks made before any request.
 */
package com.welmevik.authorization.verifyemail.viewmodel

enum class VerifyEmailViewModelEvent {
    ACTION_CONTINUE_CLICK,
    ACTION_WARN_EMAIL_IS_NOT_CONFIRMED,
    ACTION_WARN_NO_INTERNET_CONNECTION,
    ACTION_WARN_SOMETHING_WENT_WRONG,
    ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION,
    ACTION_NOTIFY_LINK_IS_SENT_AGAIN,
    ACTION_TOKEN_EXPIRED,
    ACTION_EMAIL_VERIFIED,
    ACTION_AUTHORIZATION_SUCCESS,
    ACTION_INVALID_CREDENTIALS
}
