package com.welmevik.core.utils.navigation

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider

/**
 * Opens activities of the app shell for screens in packages that cannot name them.
 */
interface IExternalActivityNavigation {
    /**
     * Starts the main activity; the bundle becomes its extras, and with pIsNewTaskNeeded it
     * replaces the current task.
     */
    fun showMainActivityWithBoolean(
        context: Context,
        pIsAutoLogin: Boolean,
        pIsNewTaskNeeded: Boolean,
        pBundle: Bundle?,
        pViewModelFactory: ViewModelProvider.Factory?
    )

    fun getMainActivity(): Class<out Activity>

    /**
     * Tells the user that there is no internet connection.
     */
    fun openInternetConnectionWarning()
}
