/*
 * Lists the one-off outcomes the profile settings view model reports to its screen: dialogs to
 * show, profile, password and account results, rate-limit and link errors, and a missing network.
 */
package com.welmevik.appsettings.profilesettings.viewmodel

enum class ProfileSettingsViewModelEvent {
    SHOW_PASSWORD_DIALOG,
    SHOW_USER_PROFILE_UPDATED,
    SHOW_CONFIRMATION_EMAIL_LINK_SENT,
    SHOW_EMAIL_ALREADY_EXISTS,
    PASSWORD_UPDATED,
    SHOW_INVALID_PASSWORD,
    SHOW_CONFIRM_DELETE_DIALOG,
    ACCOUNT_DELETED,
    SP_REMOVED,
    ACCOUNT_DELETE_REQUEST_CANCELLED,
    ACCOUNT_DELETED_EMAIL_SENT,
    LEAVE_SP_EMAIL_SENT,
    SHOW_COMMON_ERROR,
    SHOW_INVALID_LINK_ERROR,
    SHOW_LAST_ADMIN_ERROR,
    SHOW_DELETE_TOO_MANY_REQUESTS_ERROR,
    SHOW_LEAVE_TOO_MANY_REQUESTS_ERROR,
    NO_NETWORK
}
