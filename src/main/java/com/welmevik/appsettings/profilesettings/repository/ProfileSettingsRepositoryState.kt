/*
 * Lists the outcomes the profile settings repository reports: loading and success, profile and
 * email updates, password checks, account deletion results, and specific and generic errors.
 */
package com.welmevik.appsettings.profilesettings.repository

enum class ProfileSettingsRepositoryState {
    LOADING,
    SUCCESS,
    USER_PROFILE_UPDATED,
    CONFIRMATION_EMAIL_LINK_SENT,
    EMAIL_ALREADY_EXISTS,
    PASSWORD_UPDATED,
    INVALID_PASSWORD,
    VALID_PASSWORD,
    ACCOUNT_DELETED,
    SERVICE_PARTNER_REMOVED,
    ACCOUNT_DELETE_REQUEST_CANCELLED,
    ACCOUNT_DELETED_EMAIL_SENT,
    LEAVE_SP_EMAIL_SENT,
    DELETE_TOO_MANY_REQUESTS_ERROR,
    LEAVE_TOO_MANY_REQUESTS_ERROR,
    LAST_ADMIN_ERROR,
    INVALID_LINK_ERROR,
    ERROR,
}
