/*
 * Shows a migration dialog when an emitted pair asks for it. The first element of the pair gates
 * the dialog, and the second, a string, is formatted into its title and description. Confirming
 * navigates to the migration screen, and both buttons delete the migration notification through
 * the activity's view model.
 */
package com.welmevik.pro.representation.main

import androidx.navigation.ActionOnlyNavDirections

import com.welmevik.core.utils.ui.showDialog
import com.welmevik.pro.R

import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collector to show "Migrate to Welmevik" dialog
 */
internal class MigrationDialogCollector<T>(private val activity : MainActivity) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not a Pair throws ClassCastException, and so do elements that are not a
        // Boolean and a String.
        value as Pair<*, *>
        val migrateToNewAccountCondition = value.first as Boolean

        // The dialog needs both a true flag and a non-empty string. Otherwise nothing is shown.
        if (migrateToNewAccountCondition && (value.second as String).isNotEmpty()) {
            activity.showDialog(
                activity.getString(
                    R.string.migration_menu_title,
                    value.second as String
                ),
                "${
                    activity.getString(
                        R.string.migration_dialog_description,
                        value.second as String
                    )
                }\n\n${activity.getString(R.string.migration_later_description)}",
                activity.getString(R.string.authorization_continue_text),
                activity.getString(R.string.cancel),
                {
                    activity.router.navController.navigate(ActionOnlyNavDirections(R.id.action_global_to_nibeUplinkMigrationFragment))
                    activity.mViewModel.deleteNibeUplinkMigrationNotification()
                },
                {
                    activity.mViewModel.deleteNibeUplinkMigrationNotification()
                },
                true
            )
        }
    }

}
