/*
 * Timer task that posts the version check to the activity's UI thread, because timer tasks run on
 * a background thread.
 */
package com.welmevik.pro.representation.main

import java.util.TimerTask

class AppVersionCheckTask(val activity: MainActivity) : TimerTask() {
    override fun run() {
        activity.runOnUiThread(AppVersionCheckRunnable(activity))
    }
}
