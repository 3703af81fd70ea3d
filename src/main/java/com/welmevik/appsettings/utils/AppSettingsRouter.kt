/*
 * Moves between the app settings destinations by wrapping one NavController. Most methods fire a
 * fixed action with no arguments. The delete/leave confirmation and notification-system routes
 * pass arguments in a Bundle under fixed keys, and the target screens must read them by the same
 * names. One method can reopen the settings activity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.welmevik.appsettings.utils

import android.content.Intent
import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController

import com.welmevik.pro.R

class AppSettingsRouter(
    private val navController: NavController
) : IAppSettingsRouter {

    override fun navigateToAbout() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_aboutFragment))
    }

    override fun navigateToAppearance() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_appearanceFragment))
    }

    override fun navigateToAccountSettings() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_appSettingsFragment_to_accountFragment))
    }

    override fun navigateToPasswordChange() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_updatePasswordFragment))
    }

    override fun navigateToUserProfile() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_userProfileFragment))
    }

    override fun navigateToPermissions() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_permissionFragment))
    }

    override fun navigateToNotificationScreen() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_notificationsFragment))
    }

    override fun navigateToDeleteAccount() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_deleteAccountFragment))
    }

    /**
     * A global action lets the confirmation screen open from any destination; a null token is
     * stored as a null string.
     */
    override fun navigateToDeleteAccountOrLeaveSPConfirmation(token: String?, leaveSP: Boolean, deleteSP: Boolean) {
        val bundle = Bundle()
        bundle.putString("token", token)
        bundle.putBoolean("leaveSP", leaveSP)
        bundle.putBoolean("deleteSP", deleteSP)
        navController.navigate(R.id.action_global_deleteAccountLeaveSPConfirmationFragment, bundle)
    }

    override fun navigateToNibeUplinkMigration() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_accountFragment_to_nibeUplinkMigrationFragment))
    }

    /**
     * NavController resolves this action id from the current destination, so the call only
     * succeeds while the notifications screen is shown.
     */
    override fun navigateToNotificationSystemsScreen(isEmail: Boolean) {
        val bundle = Bundle()
        bundle.putBoolean("isEmail", isEmail)
        navController.navigate(R.id.action_notificationsFragment_to_notificationSystemFragment, bundle)
    }

    override fun navigateUp() {
        navController.navigateUp()
    }

    // Intentionally does nothing for this router
    override fun popBackStack(destinationId: Int?) {
        // With an id, pops back to that destination and keeps it (inclusive is false); with null,
        // pops only the top entry; either Boolean result is dropped.
        if (destinationId != null) {
            navController.popBackStack(destinationId, false)
        } else {
            navController.popBackStack()
        }
    }

    fun navigateToNibeUplinkMigrationFragment() {
        navController.navigate(ActionOnlyNavDirections(R.id.action_global_to_nibeUplinkMigrationFragment))
    }

    /**
     * Opens the settings activity with no arguments; with shouldClearTop true, an existing
     * instance in the task comes forward and the activities above it finish.
     */
    fun navigateFromNibeUplinkInfoSummaryScreenToAppSetting(shouldClearTop: Boolean) {
        navController.navigate(
            R.id.action_global_settingsActivity,
            null,
            null,
            if (shouldClearTop) {
                ActivityNavigator.Extras.Builder().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build()
            } else {
                null
            }
        )
    }
}
