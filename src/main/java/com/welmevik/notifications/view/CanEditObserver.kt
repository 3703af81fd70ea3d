/*
 * Routes a nullable LiveData value by classId. With 0 it sets ArchivedFragment's adapter edit flag
 * from a Boolean; otherwise it assigns the value to SystemDetailsFragment's haystackEntityList
 * through an unchecked cast.
 */
package com.welmevik.notifications.view

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment

class CanEditObserver(private val fragment: Fragment, private val classId: Int) :
    Observer<Any?> {

    override fun onChanged(event: Any?) {
        when (classId) {
            0 -> {
                (fragment as ArchivedFragment).apply {
                    // A null value throws here because it is cast to a non-null Boolean.
                    notificationsAdapter.canEdit = event as Boolean
                }
            }

            else -> {
                (fragment as SystemDetailsFragment).apply {
                    mViewModel.haystackEntityList.value = event.castTo()
                }
            }
        }
    }
}

// Unchecked cast whose target type is taken from the assignment.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.castTo(): T = this as T
