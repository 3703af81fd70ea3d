/*
 * Turns one-shot view-model events into UI reactions for two different fragments, picking the
 * branch from the id given at construction. The id must match the fragment's real type: the cast
 * runs before the event is inspected, so a mismatch throws ClassCastException on the first
 * emission. On the MigrationFragment branch, a successful sign-in triggers an app version fetch
 * and a switch to MainActivity carrying the stored username and password. The failure cases on
 * that branch show error strings. On the SendToGroupFragment branch, the two success events open a
 * non-cancelable confirmation dialog and the rest show error strings. Values that are not Event
 * instances, or whose content has another type, fall through to the no-op branches.
 */
package com.welmevik.authorization.signin.migration

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.authorization.signin.viewmodel.SignInViewModelEvent
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.MainActivity
import com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup.SendToGroupFragment
import com.welmevik.pro.representation.servicepartnergroups.view.sendtogroup.SendToGroupPopBackListener
import com.welmevik.pro.representation.servicepartnergroups.viewmodel.SPGroupsViewModelEvent

// Shared event observer: id 0 serves MigrationFragment, any other id serves SendToGroupFragment.
class MigrationFragmentObserver(
    private val fragment: Fragment,
    private val observerId: Int
) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (observerId) {
            0 -> {
                // The cast to MigrationFragment gives access to its public userName, password,
                // router and service fields.
                val migrationFragment = fragment as MigrationFragment
                (t as? Event<*>)?.let {
                    // The safe cast turns a foreign content type into null, which matches no
                    // constant and lands in else.
                    when ((it.contentIfNotHandled as? SignInViewModelEvent)) {
                        // Activity.finish only schedules destruction, so the fragment normally
                        // still has a context when the navigation below runs.
                        SignInViewModelEvent.ACTION_SUCCESS -> {
                            migrationFragment.activity?.finish()
                            migrationFragment.appVersionService.fetchAppVersion(true)
                            migrationFragment.notificationHandler
                            // The null check guards requireContext, which throws once the fragment
                            // is detached; without a context, no navigation happens.
                            if (migrationFragment.context != null) {
                                migrationFragment.activityNavigation
                                migrationFragment.router.navigateToMainActivity(
                                    context = migrationFragment.requireContext(),
                                    destination = MainActivity::class.java,
                                    bundle = Bundle().apply {
                                        putString(
                                            "authorization_key_login",
                                            migrationFragment.userName
                                        )
                                        putString(
                                            "authorization_key_password",
                                            migrationFragment.password
                                        )
                                        putBoolean(
                                            "initial_fetch",
                                            true
                                        )
                                    }
                                )
                                migrationFragment.activity?.finish()
                            }
                        }
                        // This and each following error case is silently dropped when the fragment
                        // has no context, since showError needs one.
                        SignInViewModelEvent.ACTION_FAILED -> {
                            migrationFragment.context?.let { context ->
                                context.showError(
                                    migrationFragment.getString(R.string.common_error)
                                )
                            }
                        }
                        SignInViewModelEvent.ACTION_UNKNOWN_EMAIL -> {
                            migrationFragment.context?.let { context ->
                                context.showError(
                                    migrationFragment.getString(R.string.authorization_incorrect_email)
                                )
                            }

                        }
                        SignInViewModelEvent.ACTION_SHOW_CONNECTION_MESSAGE -> {
                            migrationFragment.context?.let { context ->
                                context.showError(
                                    migrationFragment.getString(R.string.check_internet_connection)
                                )
                            }

                        }
                        // A deprecated app version is reported as an error here, and sign-in then
                        // goes no further.
                        SignInViewModelEvent.ACTION_SHOW_APP_DEPRECATED_MESSAGE -> {
                            migrationFragment.context?.let { context ->
                                context.showError(
                                    migrationFragment.getString(R.string.app_deprecated_error)
                                )
                            }

                        }
                        else -> { /*no op*/
                        }
                    }
                }
            }
            else -> {
                // Any id other than 0 reaches this branch, so the fragment must be a
                // SendToGroupFragment.
                val sendToGroupFragment = fragment as SendToGroupFragment
                (t as? Event<*>)?.let {
                    // The payload is matched against SPGroupsViewModelEvent, a different enum from
                    // the sign-in branch, so sign-in events arriving here do nothing.
                    when ((it.contentIfNotHandled as? SPGroupsViewModelEvent)) {
                        SPGroupsViewModelEvent.SHOW_ERROR_MESSAGE -> sendToGroupFragment.context?.let { context ->
                            context.showError(
                                sendToGroupFragment.getString(R.string.common_error)
                            )
                        }
                        SPGroupsViewModelEvent.SHOW_NO_CONNECTION_MESSAGE -> sendToGroupFragment.context?.let { context ->
                            context.showError(
                                sendToGroupFragment.getString(R.string.check_internet_connection)
                            )
                        }
                        SPGroupsViewModelEvent.SCHEDULE_SUCCESS -> {
                            // Fragment.getString needs an attached fragment, so the message is
                            // resolved before the context null check.
                            val message = sendToGroupFragment.getString(R.string.sp_group_schedule_success)
                            sendToGroupFragment.context?.let { context ->
                                AlertDialog.Builder(context).apply {
                                    setMessage(message)
                                    // Non-cancelable, so back presses and outside taps cannot
                                    // dismiss the dialog; only the Done button, handled by a
                                    // SendToGroupPopBackListener holding this fragment, closes it.
                                    setCancelable(false)
                                    setPositiveButton(
                                        R.string.done,
                                        SendToGroupPopBackListener(sendToGroupFragment)
                                    )
                                }.create().show()
                            }
                        }
                        // Identical dialog to the schedule case, differing only in the message
                        // resource.
                        SPGroupsViewModelEvent.SETTING_SUCCESS -> {
                            val message = sendToGroupFragment.getString(R.string.sp_group_settings_success)
                            sendToGroupFragment.context?.let { context ->
                                AlertDialog.Builder(context).apply {
                                    setMessage(message)
                                    setCancelable(false)
                                    setPositiveButton(
                                        R.string.done,
                                        SendToGroupPopBackListener(sendToGroupFragment)
                                    )
                                }.create().show()
                            }
                        }
                        else -> { /*no op*/
                        }
                    }
                }
            }
        }
    }
}
