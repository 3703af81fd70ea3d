/*
 * Wraps the Play in-app update manager for one activity. It throttles checks with a timestamp kept
 * by the user manager and picks a flexible or immediate update from how stale the installed
 * version is. The Play manager is created lazily and shared, so CompleteUpdateClickListener
 * finishes the same flexible update this class started.
 */
package com.welmevik.core.utils

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.gms.tasks.TaskExecutors
import com.welmevik.core.utils.manager.usermanager.IUserManager

class AppUpdateManager(private val activity: Activity, private val userManager: IUserManager) {

    val appUpdateManager: com.google.android.play.core.appupdate.AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(activity)
    }

    /**
     * Checks for an available update at most every four hours, or right away when
     * [shouldCheckForAppUpdate] is set, and starts an update flow depending on
     * how many days the installed version is stale.
     **/
    fun checkForAppUpdate(
        shouldCheckForAppUpdate: Boolean,
        listener: InstallStateUpdatedListener,
    ) {

        // 14400000 ms is four hours; for example, a check stored at time T allows the next one
        // from T plus four hours, unless the check is forced.
        if (userManager.getLastUpdateCheckTime() + 14400000L <= System.currentTimeMillis() || shouldCheckForAppUpdate) {
            // Stored before the asynchronous request, so a failed request or a missing update
            // still postpones the next check.
            userManager.setLastAppUpdateCheckTime(System.currentTimeMillis())
            appUpdateManager.appUpdateInfo.addOnSuccessListener(
                TaskExecutors.MAIN_THREAD,
                { updateInfo ->
                    if (updateInfo.updateAvailability()
                            == UpdateAvailability.UPDATE_AVAILABLE
                    ) {
                        // A missing staleness becomes -1 and matches neither branch, so no flow
                        // starts. Ten stale days gives the flexible flow, and only this branch
                        // registers the install state listener.
                        if ((updateInfo.clientVersionStalenessDays() ?: -1) in 7..13) {
                            appUpdateManager.registerListener(listener)
                            appUpdateManager.startUpdateFlowForResult(
                                updateInfo,
                                AppUpdateType.FLEXIBLE,
                                activity,
                                1112
                            )
                        } else if (updateInfo.clientVersionStalenessDays() ?: -1 >= 14) {
                            // Fourteen or more stale days forces the immediate flow; the two
                            // request codes let the activity's result tell the flows apart.
                            appUpdateManager.startUpdateFlowForResult(
                                updateInfo,
                                AppUpdateType.IMMEDIATE,
                                activity,
                                1111
                            )
                        }
                    }
                }
            )
        }
    }
}
