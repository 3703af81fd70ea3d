/*
 * Lists the states the verification repository publishes. REQUEST_START and REQUEST_FINISH bracket
 * each request, and the others name its outcome.
 */
package com.welmevik.authorization.verifyemail.repository

enum class VerifyEmailRepositoryState {


    REQUEST_START,

    RESPONSE_CONFIRMATION_LINK_FAILURE,

    RESPONSE_FAILURE,

    RESPONSE_LINK_IS_SENT_AGAIN,

    RESPONSE_FAILURE_NOT_CONFIRMED,

    RESPONSE_SUCCESS ,

    REQUEST_FINISH ,

    RESPONSE_TOKEN_EXPIRED,

    EMAIL_VERIFICATION_SUCCESS,

    AUTHORIZATION_SUCCESS,


}
