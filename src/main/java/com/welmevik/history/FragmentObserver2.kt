/*
 * Handles a second emission type for two fragments, chosen by classId. With classId 1 the value is
 * unwrapped as an SPGroupsViewModelEvent, and the two message events are shown as errors on an
 * SPGroupsAssignGroupFragment; other events are ignored. Any other classId reads the value as an
 * optional VacationScheduleProps and, when it is non-null, activates the positive button of a
 * VacationCreateEditFragment.
 */
package com.welmevik.history

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupsAssignGroupFragment
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModelEvent
import com.welmevik.scheduling.schedulemode.vacation.props.VacationScheduleProps
import com.welmevik.scheduling.schedulemode.vacation.view.VacationCreateEditFragment

/**
 * The type argument Any? lets null emissions through, which the vacation branch relies on to leave
 * the button untouched.
 */
internal class FragmentObserver2(var fragment: Fragment, var classId: Int) : Observer<Any?> {
    override fun onChanged(o: Any?) {
        when (classId) {
            1 -> {
                val instance = fragment as SPGroupsAssignGroupFragment
                (o as Event<SPGroupsViewModelEvent>).getContentIfNotHandled()?.let { event ->
                    when (event) {
                        SPGroupsViewModelEvent.SHOW_ERROR_MESSAGE -> {
                            // Nothing is shown when the fragment has no context, so an event
                            // consumed while it is detached is lost.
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

                        }
                    }
                }
            }
            else -> {
                (fragment as VacationCreateEditFragment).also { instance ->
                    (o as VacationScheduleProps?)?.let {
                        // A non-null schedule sets enabled, selected and full opacity together, so
                        // the button both accepts clicks and looks active.
                        instance.binding.buttonsLayout.positiveButton.isEnabled = true
                        instance.binding.buttonsLayout.positiveButton.isSelected = true
                        instance.binding.buttonsLayout.positiveButton.alpha =
                            1f
                    }
                }
            }
        }
    }
}
