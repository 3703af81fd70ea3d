/*
 * Outcomes a sign-in repository can report: login success, login failure, or an unknown email.
 */
package com.welmevik.authorization.signin.repository

enum class SignInRepositoryStates {
    STATUS_LOGIN_SUCCESS,
    STATUS_LOGIN_FAILED,
    UNKNOWN_EMAIL
}
