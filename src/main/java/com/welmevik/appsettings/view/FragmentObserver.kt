/*
 * Routes LiveData values to one of three fragments chosen by classId: 0 handles
 * AppSettingsFragment log-out results, 1 handles CloudFirmwareUpdateFragment state strings, and
 * any other id handles SecurityFragment events. Each branch casts both the fragment and the value,
 * so the id must match the fragment's type and the element type of the LiveData it observes. A
 * mismatch throws ClassCastException on the first emission. The event branches switch on
 * contentIfNotHandled, and values not listed, including null, go to empty else branches. Messages
 * are shown only while the fragment still has a context.
 */
package com.welmevik.appsettings.view

import android.view.ContextThemeWrapper
import android.widget.PopupMenu
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.featuredevicefirmware.CloudFirmwareUpdateFragment
import com.welmevik.pro.R
import com.welmevik.pro.representation.security.view.SecurityFragment
import com.welmevik.pro.representation.security.view.SecurityFragmentMenuItemClickListener
import com.welmevik.pro.representation.security.viewmodel.SecurityViewModelEvent

/**
 * Event's type argument is erased at runtime, so the casts to Event<...> check only the Event
 * class itself.
 */
@Suppress("UNCHECKED_CAST")
class FragmentObserver(
    private val fragment: Fragment,
    private val classId: Int
) :
    Observer<Any> {

    override fun onChanged(value: Any) {
        when (classId) {
            0 -> value.let { data ->
                fragment as AppSettingsFragment
                // The fragment cast above only checks the type, since this branch uses nothing
                // beyond Fragment members.
                when ((data as Event<NetworkState>).contentIfNotHandled) {

                    // Logged out: close the whole task stack
                    NetworkState.SUCCESS -> fragment.activity?.finishAffinity()

                    // When the fragment is detached, context is null and the message is skipped.
                    NetworkState.NO_NETWORK -> fragment.context?.let {
                        it.showError(
                            fragment.getString(R.string.check_internet_connection)
                        )
                    }

                    NetworkState.ERROR_LOADING -> {
                        fragment.context?.let {
                            it.showError(
                                fragment.getString(R.string.common_error)
                            )
                        }
                    }
                    else -> {}
                }
            }

            // The string is first stored in the fragment's view states, when that holder is
            // non-null, and is then passed to handleStates; the cast smart-casts fragment for the
            // second call.
            1 -> {
                val data = value as String
                (fragment as CloudFirmwareUpdateFragment).firmwareUpdateViewStates?.setState(data)
                fragment.handleStates(data)
            }

            else -> {
                // This cast smart-casts fragment for the whole branch, which lets mViewModel,
                // securityAdapter and resetInviteView resolve.
                fragment as SecurityFragment
                value.let { data ->
                    when ((data as Event<SecurityViewModelEvent>).contentIfNotHandled) {
                        SecurityViewModelEvent.ACTION_SUCCESS -> {
                            fragment.mViewModel.run {
                                // postValue queues the update for the main thread rather than
                                // setting it at once, and both the refresh and progress indicators
                                // are hidden.
                                mRefreshVisibility.postValue(false)
                                mProgressVisibility.postValue(false)
                            }

                        }
                        SecurityViewModelEvent.ACTION_SHOW_SECURITY_LEVELS -> {
                            // The menu opens only if the adapter currently holds a binding, and it
                            // is anchored to its securityLevel view, themed with PopupMenuStyle
                            // and aligned to the start edge.
                            fragment.securityAdapter.viewBinding?.apply {
                                securityLevel.apply {
                                    PopupMenu(
                                        ContextThemeWrapper(
                                            this@FragmentObserver.fragment.requireContext(),
                                            R.style.PopupMenuStyle
                                        ),
                                        this,
                                        GravityCompat.START
                                    ).run {
                                        menuInflater.inflate(R.menu.menu_security_level, menu)
                                        // this@apply is the securityLevel view from the innermost
                                        // apply, so the listener gets that view together with the
                                        // fragment.
                                        setOnMenuItemClickListener(
                                            SecurityFragmentMenuItemClickListener(
                                                this@apply,
                                                this@FragmentObserver.fragment
                                            )
                                        )
                                        show()
                                    }
                                }
                            }

                        }
                        // No network is shown as info here, while the log-out branch above shows
                        // the same text as an error.
                        SecurityViewModelEvent.ACTION_NO_NETWORK_AVAILABLE -> {
                            fragment.context?.let {
                                it.showInfo(
                                    fragment.getString(R.string.check_internet_connection)
                                )
                            }
                        }
                        SecurityViewModelEvent.ACTION_GENERAL_ERROR -> {
                            fragment.context?.let {
                                it.showError(
                                    fragment.getString(R.string.common_error)
                                )
                            }
                        }
                        // The not-found and already-invited cases show a message before resetting
                        // the invite view, while invite success resets it without any message.
                        SecurityViewModelEvent.ACTION_USER_NOT_FOUND -> {
                            fragment.context?.let {
                                it.showInfo(
                                    fragment.getString(R.string.info_user_not_registered)
                                )
                            }
                            fragment.resetInviteView()
                        }

                        SecurityViewModelEvent.ACTION_USER_ALREADY_EXIST -> {
                            fragment.context?.let {
                                it.showError(
                                    fragment.getString(R.string.error_user_already_invited)
                                )
                            }
                            fragment.resetInviteView()
                        }
                        SecurityViewModelEvent.ACTION_USER_INVITE_SUCCESS -> {
                            fragment.resetInviteView()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
