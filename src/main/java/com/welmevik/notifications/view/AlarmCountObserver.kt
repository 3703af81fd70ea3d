/*
 * Routes a LiveData value to one of two fragments chosen by classId. With 0 it stores an Int as
 * ArchivedFragment's alarm total, which PagingCallback compares with the loaded row count. Any
 * other classId treats the value as a Boolean and, when true, adds the system menu row to
 * SystemDetailsFragment's adapter, plus the setup guide row while mStartGuide is set.
 */
package com.welmevik.notifications.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.pro.representation.systemdetails.utils.SystemDetailsAttribute
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment

class AlarmCountObserver(private val fragment: Fragment, private val classId: Int) :
    Observer<Any> {

    override fun onChanged(event: Any) {
        when (classId) {
            0 -> {
                (fragment as ArchivedFragment).apply {
                    // A value that is not an Int throws ClassCastException here.
                    totalAlarmCounts = event as Int
                }
            }
            else -> {
                (fragment as SystemDetailsFragment).apply {
                    with(event) {
                        // False adds nothing and removes no rows that were added earlier.
                        if (this as Boolean) {
                            mAdapter.addAttributeToDetails(SystemDetailsAttribute.SYSTEM_MENU)
                            if (mStartGuide) {
                                mAdapter.addAttributeToDetails(SystemDetailsAttribute.SETUP_GUIDE)
                            }
                        }
                    }
                }
            }

        }
    }
}
