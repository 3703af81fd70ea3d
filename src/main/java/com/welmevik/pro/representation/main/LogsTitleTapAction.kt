package com.welmevik.pro.representation.main

import android.os.Bundle

import com.welmevik.pro.R

/**
 * Action run on repeated taps on the title: opens the logs if any were recorded.
 */
internal class LogsTitleTapAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Sets the log tag before fetching, so only logs under this tag are checked.
        activity.logsManager.getLogTag().value = "testWifiPairing"
        // Navigation happens only when logs exist; otherwise the taps do nothing.
        if (activity.logsManager.fetchLogs().isNotEmpty()) {
            activity.router.navController.navigate(
                R.id.action_global_logsGraph,
                Bundle()
            )
        }
    }
}
