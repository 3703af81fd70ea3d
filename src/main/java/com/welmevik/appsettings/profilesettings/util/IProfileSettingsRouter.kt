/*
 * Declares the navigation moves the profile settings screens can ask for; implementations decide
 * how each move happens, and callers supply only the flags and text shown.
 */
package com.welmevik.appsettings.profilesettings.util

interface IProfileSettingsRouter {
    fun navigateToUserProfile()

    fun navigateToDeleteAccountOrLeaveSPConfirmation(
        inputText: String?,
        showLeaveProAccountOption: Boolean,
        isDeleteAccount: Boolean
    )

    fun navigateToNotificationScreen()

    fun navigateToPermissions()

    fun navigateToDeleteAccount()

    fun navigateToPasswordChange()

    fun navigateToNibeUplinkMigration()

    fun navigateToNotificationSystemsScreen(showAll: Boolean)
}
