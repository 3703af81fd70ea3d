/*
 * LiveData observer whose classId picks how each emitted value is read; for id 0 it unwraps a
 * one-shot Event and turns each e-mail verification outcome into a message on the activity. Both
 * target and value arrive as Any and are cast for each id, so whoever creates the observer has to
 * keep the id, the target and the LiveData value type matched. Any other id, and any event without
 * a listed case, does nothing.
 */
package com.welmevik.pro.representation.main

import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModelEvent
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R

/**
 * Observer of MainActivity's e-mail verification events (classId 0, target MainActivity, values
 * Event of VerifyEmailViewModelEvent).
 */
class MainActivityObserver(private val classId: Int, private val target: Any) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(it: Any?) {
        // These casts are unchecked: a target that is not a MainActivity throws
        // ClassCastException, while Event's type argument is erased, so only the Event class
        // itself is checked here.
        @Suppress("UNCHECKED_CAST")
        when (classId) {
            0 -> {
                val activity = target as MainActivity
                (it as Event<VerifyEmailViewModelEvent>).getContentIfNotHandled()?.also {
                    // Verified, unconfirmed and expired-token outcomes use showInfo, while
                    // something-went-wrong and no-connection use showError, each with a string
                    // resource resolved by the activity.
                    when (it) {
                        VerifyEmailViewModelEvent.ACTION_EMAIL_VERIFIED ->
                            activity.showInfo(
                                activity.getString(
                                    R.string.feature_authorization_email_verified,
                                ),
                            )
                        VerifyEmailViewModelEvent.ACTION_WARN_EMAIL_IS_NOT_CONFIRMED ->
                            activity.showInfo(
                                activity.getString(
                                    R.string.authorization_verify_email_is_not_confirmed,
                                ),
                            )
                        VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> activity.showError(activity.getString(R.string.common_error))
                        VerifyEmailViewModelEvent.ACTION_TOKEN_EXPIRED -> activity.showInfo(
                            activity.getString(
                                R.string.expired_token_message,
                            ),
                        )
                        VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION -> activity.showError(
                            activity.getString(
                                R.string.check_internet_connection,
                            ),
                        )
                        else -> {}
                    }
                }
            }
            // classId 1 filled RegisterProductFragment's country spinner; that screen is out of the build
            // (src/excluded), so only the MainActivity branch remains.
            else -> {}
        }
    }
}
