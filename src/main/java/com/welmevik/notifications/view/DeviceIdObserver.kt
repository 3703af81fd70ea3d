/*
 * Reacts to a LiveData value for one of three fragments chosen by classId. With 0 the value is a
 * device id, and a resumed cloud ArchivedFragment reloads from page 1 by device after the demo
 * access check. With 1 it unwraps an Event for VerifyEmailFragment and maps each
 * VerifyEmailViewModelEvent to a toast, an error message or navigation. Any other classId treats
 * the value as a Boolean and, when true, drops the setup guide row from SystemDetailsFragment and
 * clears its mStartGuide flag.
 */
package com.welmevik.notifications.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welmevik.authorization.verifyemail.VerifyEmailFragment
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModelEvent
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast
import com.welmevik.pro.R
import com.welmevik.pro.representation.systemdetails.utils.SystemDetailsAttribute
import com.welmevik.pro.representation.systemdetails.view.fragment.SystemDetailsFragment

class DeviceIdObserver(private val fragment: Fragment, private val classId: Int) :
    Observer<Any> {

    override fun onChanged(event: Any) {
        when (classId) {
            0 -> {
                (fragment as ArchivedFragment).apply {
                    val deviceId = event as String
                    // Local systems ignore device changes and keep the group-based fetch. The tab
                    // fetches only while shown (else on its resume): the fetches share one state.
                    if (type == SystemType.CLOUD && isResumed) {
                        // The page is reset inside onAllowed, so a refused check leaves the page
                        // index unchanged.
                        demoAccessChecker.checkFeaturePermission(
                            featureAccess = DemoUserFeatureAccess.MESSAGES,
                            accessType = FeatureAccessType.ACCESS_VIEW_CONTENT,
                            onAllowed = {
                                currentPageNumber = 1
                                viewModel.fetchAllNotificationsWithPaging(
                                    deviceId,
                                    type,
                                    currentPageNumber
                                )
                            }, null
                        )
                    }
                }
            }
            1 -> {
                (fragment as VerifyEmailFragment).apply {
                    // When getContentIfNotHandled returns null, the safe call skips every branch.
                    val authEvent = event as Event<*>
                    (authEvent.getContentIfNotHandled() as VerifyEmailViewModelEvent?)?.let { verifyEmailEvent ->
                        when (verifyEmailEvent) {
                            VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION -> {
                                showToast(
                                    getString(R.string.authorization_confirmation_link_failure)
                                )
                            }

                            VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION -> {
                                // Shown only while attached; a detached fragment drops the
                                // message.
                                context?.let { context ->
                                    context.showError(
                                        getString(
                                            R.string.check_internet_connection
                                        )
                                    )
                                }
                            }

                            // Shows the message first, then returns to sign-in.
                            VerifyEmailViewModelEvent.ACTION_TOKEN_EXPIRED -> {
                                showToast(getString(R.string.expired_token_message))
                                router.navigateVerifyEmailToSignIn()
                            }

                            VerifyEmailViewModelEvent.ACTION_NOTIFY_LINK_IS_SENT_AGAIN -> {
                                showToast(
                                    getString(R.string.authorization_check_verification_email_info)
                                )
                            }

                            // Navigates with no extras and does not finish the activity, unlike
                            // the verified branch below.
                            VerifyEmailViewModelEvent.ACTION_AUTHORIZATION_SUCCESS -> {
                                context?.let { context ->
                                    router.navigateToMainActivity(
                                        context,
                                        activityNavigation.getMainActivity(), null
                                    )
                                }
                            }

                            VerifyEmailViewModelEvent.ACTION_WARN_EMAIL_IS_NOT_CONFIRMED -> {
                                showToast(
                                    getString(
                                        R.string.authorization_verify_email_is_not_confirmed,
                                    )
                                )
                            }

                            // Returns to sign-in with no message.
                            VerifyEmailViewModelEvent.ACTION_INVALID_CREDENTIALS -> {
                                router.navigateVerifyEmailToSignIn()
                            }

                            VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                                // Checking context first keeps requireContext from throwing when
                                // the fragment is detached.
                                if (context != null) {
                                    requireContext().showError(getString(R.string.common_error))
                                }
                            }

                            // OnVerificationSuccess and the other event that confirms the e-mail
                            else -> {
                                // The toast is shown even when detached; navigation and finish
                                // happen only when a context exists.
                                showToast(
                                    getString(R.string.email_verified)
                                )
                                if (context != null) {
                                    router.navigateToMainActivity(
                                        requireContext(),
                                        activityNavigation.getMainActivity(),
                                        Bundle().apply {
                                            // The fragment's userName and password go into the
                                            // bundle under these keys, with initial_fetch set to
                                            // true.
                                            putString(
                                                "authorization_key_login",
                                                userName
                                            )
                                            putString(
                                                "authorization_key_password",
                                                password
                                            )
                                            putBoolean("initial_fetch", true)
                                        })
                                    // Finishing after navigation removes the verification screen
                                    // from the back stack.
                                    activity?.finish()
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                (fragment as SystemDetailsFragment).apply {
                    with(event) {
                        // False leaves the rows unchanged.
                        if (this as Boolean) {
                            mAdapter.removeAttribute(SystemDetailsAttribute.SETUP_GUIDE)
                            // A full refresh after the removal redraws the whole list.
                            mAdapter.notifyDataSetChanged()
                            // Cleared so that a later true value in AlarmCountObserver adds the
                            // system menu row without the guide row.
                            mStartGuide = false
                        }
                    }
                }
            }
        }
    }
}
