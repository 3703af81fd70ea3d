/*
 * Lists every action SignInViewModel emits through actionObservable.
 */
package com.welmevik.authorization.signin.viewmodel

enum class SignInViewModelEvent {
    ACTION_REGISTER_CLICK, ACTION_FORGOT_PASSWORD, ACTION_SHOW_CONNECTION_MESSAGE,
    ACTION_SUCCESS, ACTION_FAILED, ACTION_UNKNOWN_EMAIL, ACTION_SHOW_APP_DEPRECATED_MESSAGE
}
