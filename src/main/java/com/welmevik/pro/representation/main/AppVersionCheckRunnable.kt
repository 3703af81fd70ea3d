/*
 * Asks the activity's app version service to fetch the version, passing false.
 */
package com.welmevik.pro.representation.main

class AppVersionCheckRunnable(
    val activity: MainActivity
) : Runnable {

    override fun run() {
        activity.appVersionService.fetchAppVersion(false)
    }
}
