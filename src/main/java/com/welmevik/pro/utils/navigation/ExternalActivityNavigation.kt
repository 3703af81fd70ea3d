package com.welmevik.pro.utils.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity

/**
 * Implements the core external-activity navigation contract: it opens the app shell
 * (MainActivity) for screens of other packages that cannot name it. [context] is the application.
 */
class ExternalActivityNavigation(private val context: Context): IExternalActivityNavigation {

    override fun showMainActivityWithBoolean(
        context: Context,
        pIsAutoLogin: Boolean,
        pIsNewTaskNeeded: Boolean,
        pBundle: Bundle?,
        pViewModelFactory: ViewModelProvider.Factory?
    ) {
        val intent = Intent(context, getMainActivity())
        pBundle?.let { intent.putExtras(it) }
        if (pIsNewTaskNeeded) {
            // The shell becomes the root of a new task, so back cannot return to sign-in.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }
        context.startActivity(intent)
    }

    override fun getMainActivity(): Class<out Activity> = MainActivity::class.java

    override fun openInternetConnectionWarning() {
        Toast.makeText(context, R.string.check_internet_connection, Toast.LENGTH_LONG).show()
    }
}
