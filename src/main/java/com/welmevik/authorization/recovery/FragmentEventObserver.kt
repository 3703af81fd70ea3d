/*
 * Turns view model events into UI reactions for one of two screens, picking the branch by checking
 * the held fragment's runtime type on every change. Each event is unwrapped through
 * getContentIfNotHandled and cast to the event enum that belongs to that fragment. Depending on
 * the value, it shows an error through the fragment's context, writes a message into the recovery
 * layout, or navigates up. For any other fragment type, every event is ignored.
 */
package com.welmevik.authorization.recovery

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.authorization.recovery.viewmodel.RecoveryViewModelEvent
import com.welmevik.pro.R
import com.welmevik.pro.representation.servicepartnergroups.view.fragment.SPGroupEditDeleteFragment
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModelEvent

/**
 * Handles view model events for either a [RecoveryFragment] or an [SPGroupEditDeleteFragment].
 */
class FragmentEventObserver(val fragment: Fragment) :
    Observer<Any> {
    override fun onChanged(event: Any) {
        if (fragment is RecoveryFragment) {
            // The nullable cast lets a null payload fall through to the empty else branch, so
            // nothing happens.
            val eventData = (event as Event<*>).getContentIfNotHandled() as RecoveryViewModelEvent?
            when (eventData) {
                RecoveryViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    // The safe call on context means the message is silently skipped while the
                    // fragment is not attached.
                    fragment.context?.showError(fragment.getString(R.string.common_error))
                }

                RecoveryViewModelEvent.SHOW_CONNECTION_MESSAGE -> {
                    fragment.context?.showError(
                        fragment.getString(R.string.check_internet_connection)
                    )
                }

                RecoveryViewModelEvent.SUCCESS_EVENT -> {
                    // This reaches the lateinit binding, so it must not run before onCreateView
                    // has assigned it.
                    fragment.binding.recoveryMsgTextView.visibility = View.VISIBLE
                    fragment.binding.recoveryMsgTextView.text = fragment.getString(R.string.recovery_check_email)
                }

                // It shares the same text view as the success case, so whichever event arrives
                // last decides the visible message.
                RecoveryViewModelEvent.SHOW_WRONG_EMAIL_MESSAGE -> {
                    fragment.binding.recoveryMsgTextView.visibility = View.VISIBLE
                    fragment.binding.recoveryMsgTextView.text = fragment.getString(R.string.recovery_wrong_email)
                }

                else -> {}
            }
        } else if (fragment is SPGroupEditDeleteFragment) {
            val eventData = (event as Event<*>).getContentIfNotHandled() as SPGroupsViewModelEvent?
            when (eventData) {
                SPGroupsViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    fragment.context?.showError(fragment.getString(R.string.common_error))
                }
                SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE -> {
                    fragment.context?.showError(
                        fragment.getString(R.string.check_internet_connection)
                    )
                }
                SPGroupsViewModelEvent.DELETED_SUCCESSFULLY -> {
                    // After a successful delete, this leaves the edit screen through the
                    // fragment's own router.
                    fragment.mainRouter.navigateUp()
                }
                else -> {}
            }
        }
    }

}
