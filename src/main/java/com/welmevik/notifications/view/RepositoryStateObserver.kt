/*
 * Applies a view model state for one of two fragments chosen by classId. With 0, and only while
 * the selected tab is 1, a NotificationsViewModelEvent drives ArchivedFragment's adapter. An error
 * empties the list and shows an error text, no-data shows a text over the current rows, and
 * success swaps in the archived list stored by ArchivedListObserver and hides the text; other
 * events are ignored. Any other classId casts the value to SystemDetailsSchedulingFragment's
 * modePropsList, which is then observed with a flag saying whether the current mode configuration
 * has settings.
 */
package com.welmevik.notifications.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.notifications.viewmodel.NotificationsViewModelEvent
import com.welmevik.pro.R
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsSchedulingFragment

class RepositoryStateObserver(private val fragment: Fragment, private val classId: Int) :
    Observer<Any> {

    override fun onChanged(event: Any) {
        when (classId) {
            0 -> {
                (fragment as ArchivedFragment).apply {
                    // A null or different tab leaves the view untouched.
                    val value = viewModel.selectedTab.value
                    if (value != null) {
                        if (value == 1) {
                            when (event as NotificationsViewModelEvent) {
                                NotificationsViewModelEvent.SHOW_ERROR_MESSAGE -> {
                                    notificationsAdapter.notificationList.clear()
                                    notificationsAdapter.notifyDataSetChanged()
                                    // When the adapter's viewBinding is null, the safe calls skip
                                    // the message.
                                    notificationsAdapter.viewBinding?.errorText?.text =
                                        getString(R.string.error_loading_notifications)
                                    notificationsAdapter.viewBinding?.errorText?.visibility =
                                        View.VISIBLE
                                }

                                // The list is not cleared here, so earlier rows stay visible under
                                // the message.
                                NotificationsViewModelEvent.SHOW_NO_NOTIFICATION_FOUND -> {
                                    notificationsAdapter.viewBinding?.errorText?.text =
                                        getString(R.string.no_notifications)
                                    notificationsAdapter.viewBinding?.errorText?.visibility =
                                        View.VISIBLE
                                }

                                NotificationsViewModelEvent.SHOW_SUCCESS_MESSAGE -> {
                                    // The list is replaced with the last filtered archived list
                                    // and the error text hidden.
                                    notificationsAdapter.notificationList.clear()
                                    notificationsAdapter.viewBinding?.errorText?.visibility =
                                        View.GONE
                                    // A null archived list leaves the adapter empty.
                                    archivedNotificationList?.let { it ->
                                        notificationsAdapter.notificationList.addAll(
                                            it
                                        )
                                    }
                                    notificationsAdapter.notifyDataSetChanged()
                                }

                                else -> {}
                            }
                        }
                    }
                }
            }
            else -> {
                (fragment as SystemDetailsSchedulingFragment).apply {
                    // Mode observation is skipped while modeConfigurationList has no value.
                    modePropsList = event.castTo()
                    (mViewModel.modeConfigurationList.value)?.let { modeConfig ->
                        observeModes(modePropsList, modeConfig.modeISettings.isNotEmpty())
                    }
                }
            }

        }
    }
}

// Unchecked cast whose target type is taken from the assignment.
@Suppress("UNCHECKED_CAST")
private fun <T> Any.castTo(): T = this as T
