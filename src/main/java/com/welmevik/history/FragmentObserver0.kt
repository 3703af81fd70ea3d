/*
 * Observes wrapped SPGroupsViewModelEvent values for an SPGroupsAddSystemsFragment. Each event
 * that getContentIfNotHandled still returns becomes one of two things: an error message in the
 * fragment's context, or a call to mainRouter.navigateFromAddSystemsToSPGroups.
 */
package com.welmevik.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsAddSystemsFragment
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModelEvent

internal class FragmentObserver0(var fragment: Fragment, var classId: Int) : Observer<Any> {
    override fun onChanged(o: Any) {
        // Whatever classId holds, control reaches the single else branch, so the stored fragment
        // must be an SPGroupsAddSystemsFragment or the cast throws ClassCastException.
        when (classId) {
            else -> {
                val instance = fragment as SPGroupsAddSystemsFragment
                (o as Event<SPGroupsViewModelEvent>).getContentIfNotHandled()
                    ?.let { event ->
                        when (event) {
                            SPGroupsViewModelEvent.SHOW_ERROR_MESSAGE -> {
                                // A message is shown only while the fragment has a context, so an
                                // event that arrives while it is detached produces nothing.
                                instance.context?.apply {
                                    this.showError(
                                        instance.getString(R.string.common_error)
                                    )
                                }
                            }
                            SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE -> {
                                instance.context?.apply {
                                    this.showError(
                                        instance.getString(R.string.check_internet_connection)
                                    )
                                }
                            }
                            else -> {
                                // Every event other than the two message events leads to this
                                // navigation.
                                instance.mainRouter.navigateFromAddSystemsToSPGroups()

                            }
                        }
                    }
            }
        }
    }
}
