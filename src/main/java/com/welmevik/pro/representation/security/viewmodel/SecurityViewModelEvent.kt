package com.welmevik.pro.representation.security.viewmodel

/**
 * SecurityViewModelEvent enum class having all the security event data
 */
enum class SecurityViewModelEvent {
    /**
     * Only ACTION_USER_INVITE_SUCCESS also clears the invite form in the view model.
     */
    ACTION_SHOW_SECURITY_LEVELS,
    ACTION_NO_NETWORK_AVAILABLE,
    ACTION_USER_INVITE_SUCCESS,
    ACTION_USER_ALREADY_EXIST,
    ACTION_USER_NOT_FOUND,
    ACTION_GENERAL_ERROR,
    ACTION_SUCCESS
}
