/*
 * Values that SignUpRepository writes to repositoryStates, with REQUEST_START and REQUEST_FINISH
 * marking the bounds of each request.
 */
package com.welmevik.authorization.signup.repository

enum class SignUpRepositoryState {
    REQUEST_START,
    RESPONSE_SUCCESS,
    RESPONSE_NO_SUCH_EMAIL_IN_OLD_DATABASE,
    RESPONSE_EMAIL_IS_NOT_UNIQUE,
    RESPONSE_EMAIL_IS_UNIQUE,
    RESPONSE_EMAIL_IS_USED,
    RESPONSE_SUCCESS_CONFIRMATION_LINK_IS_SENT,
    RESPONSE_FAILURE,
    REQUEST_FINISH
}
