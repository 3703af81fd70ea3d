/*
 * Listens to Play in-app update install states and, once the update has been downloaded, shows an
 * indefinite snackbar on the activity's content view whose action starts the install through
 * AppUpdateManagerInstallClickListener. It then unregisters the listener the activity keeps in its
 * listener field. The snackbar text and action label come from string resources read through the
 * activity.
 */
package com.welmevik.pro.representation.main

import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.welmevik.core.utils.manager.AppUpdateManager
import com.welmevik.core.utils.manager.AppUpdateManagerInstallClickListener
import com.welmevik.pro.R

class MainActivityInstallStateListener(
    private val activity: MainActivity,
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Only DOWNLOADED prompts the user; every other status, such as downloading, installing or
        // failed, is ignored here.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager
                .showSnackbar()
            // Removing the activity's listener after the first DOWNLOADED state stops later state
            // updates from showing the snackbar again, as long as that listener is this one.
            activity.appUpdateManager.appUpdateManager.unregisterListener(activity.listener)
        }
    }

    // The snackbar is hosted by the activity the update manager was made for (this listener's)
    private fun AppUpdateManager.showSnackbar() {
        // Inside this extension, plain this is the AppUpdateManager receiver, so the activity has
        // to be reached through the listener's qualified this; the snackbar stays up until
        // dismissed or its action is tapped.
        Snackbar
            .make(
                this@MainActivityInstallStateListener.activity.findViewById(android.R.id.content),
                this@MainActivityInstallStateListener.activity
                    .getString(R.string.in_app_update_ready_text),
                Snackbar.LENGTH_INDEFINITE,
            ).setAction(
                this@MainActivityInstallStateListener.activity.getString(R.string.in_app_update_install_action),
                AppUpdateManagerInstallClickListener(this),
            ).show()
    }
}
