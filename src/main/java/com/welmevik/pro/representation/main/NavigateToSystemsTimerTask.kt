package com.welmevik.pro.representation.main

import com.welmevik.core.utils.ui.getCurrentFragment
import com.welmevik.pro.R
import com.welmevik.scheduling.schedulemode.schedule.view.WeekSchedulePagerFragment

import java.util.TimerTask

/**
 * Task that asks the current week schedule screen to confirm saving its data, on the UI thread.
 */
internal class NavigateToSystemsTimerTask(private val activity: MainActivity) : TimerTask() {

    override fun run() {
        // TimerTask runs on a timer thread, so fragment lookup and UI calls are posted to the main
        // thread.
        activity.runOnUiThread {
            // Cast throws if the current fragment in navHostFragment is not a
            // WeekSchedulePagerFragment.
            val currentFragment = activity.getCurrentFragment(
                R.id.navHostFragment
            ) as WeekSchedulePagerFragment
            currentFragment.showConfirmationToSaveData()
        }
    }
}
