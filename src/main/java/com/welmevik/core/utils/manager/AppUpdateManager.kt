/*
 * Asks Google Play for an available app update at most once every four hours unless forced, and
 * starts a flexible or immediate in-app update flow on MainActivity depending on how many days old
 * the installed version is. The last check time is read from and written to IUserManager.
 */
package com.welmevik.core.utils.manager

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.pro.representation.main.MainActivity

class AppUpdateManager(private val activity: MainActivity, private val userManager: IUserManager) {
    val appUpdateManager by lazy { AppUpdateManagerFactory.create(activity) }

    fun checkForAppUpdate(isForceUpdate: Boolean, installStateUpdatedListener: InstallStateUpdatedListener) {
        // Checks at most every four hours unless forced
        val timeSinceLastCheck =
            userManager.lastUpdateCheckTime + 4 * ONE_HOUR_IN_MILLISECONDS
        val currentTime = System.currentTimeMillis()
        // timeSinceLastCheck holds the earliest time of the next check: last check at T allows a
        // new one from T + 14,400,000 ms.
        if (timeSinceLastCheck <= currentTime || isForceUpdate) {
            // The time is recorded before the asynchronous query, so a query that fails still
            // counts toward the four-hour wait.
            userManager.setLastAppUpdateCheckTime(currentTime)
            val appUpdateInfo = appUpdateManager.appUpdateInfo
            appUpdateInfo.addOnSuccessListener { result: AppUpdateInfo ->
                if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    // Flexible update for moderately stale versions, immediate update for very stale ones
                    if ((result.clientVersionStalenessDays() ?: -1) in 7 until 14) {
                        // Only the flexible flow registers the install listener; staleness 7 to 13
                        // days lands here, 14 or more goes immediate, and unknown staleness (-1)
                        // or under 7 starts nothing.
                        appUpdateManager.registerListener(installStateUpdatedListener)
                        appUpdateManager.startUpdateFlowForResult(
                            result, AppUpdateType.FLEXIBLE, activity, FLEXIBLE_UPDATE_REQUEST_CODE
                        )
                    } else if (result.clientVersionStalenessDays() ?: -1 >= 14) {
                        appUpdateManager.startUpdateFlowForResult(
                            result, AppUpdateType.IMMEDIATE, activity, IMMEDIATE_UPDATE_REQUEST_CODE
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val ONE_HOUR_IN_MILLISECONDS = 3_600_000L
        private const val FLEXIBLE_UPDATE_REQUEST_CODE = 1112
        private const val IMMEDIATE_UPDATE_REQUEST_CODE = 1111
    }
}
