package com.welmevik.pro.representation.main

import android.widget.ArrayAdapter
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModelEvent
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R
import com.welmevik.productregistration.registerproduct.RegisterProductFragment
import address.selectcountry.props.CountryProps

/**
 * One observer class serves two targets; classId picks both the cast of target and the expected
 * type of the emitted value, so they must be paired correctly.
 */
class MainActivityObserver(private val classId: Int, private val target: Any) : androidx.lifecycle.Observer<Any?> {
    override fun onChanged(it: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (classId) {
            // classId 0 expects target to be MainActivity and the value an Event of
            // VerifyEmailViewModelEvent; a mismatch throws ClassCastException.
            0 -> {
                val cls = target as MainActivity
                (it as Event<VerifyEmailViewModelEvent>).getContentIfNotHandled()?.also {
                    // getContentIfNotHandled yields null once consumed, so each event shows at
                    // most one message even if the observer re-fires.
                    when (it) {
                        VerifyEmailViewModelEvent.ACTION_EMAIL_VERIFIED ->
                            cls.showInfo(
                                cls.getString(
                                    R.string.feature_authorization_email_verified,
                                ),
                            )
                        VerifyEmailViewModelEvent.ACTION_WARN_EMAIL_IS_NOT_CONFIRMED ->
                            cls.showInfo(
                                cls.getString(
                                    R.string.authorization_verify_email_is_not_confirmed,
                                ),
                            )
                        // Generic failures and missing connectivity use showError; the other
                        // outcomes use showInfo.
                        VerifyEmailViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> cls.showError(cls.getString(R.string.common_error))
                        VerifyEmailViewModelEvent.ACTION_TOKEN_EXPIRED -> cls.showInfo(
                            cls.getString(
                                R.string.expired_token_message,
                            ),
                        )
                        VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION -> cls.showError(
                            cls.getString(
                                R.string.check_internet_connection,
                            ),
                        )
                        else -> {}
                    }
                }
            }
            else -> {
                // Any classId other than 0 falls through here, so target must be a
                // RegisterProductFragment and the value a List of CountryProps.
                val cls = target as RegisterProductFragment
                val list = mutableListOf<String>()
                // The placeholder sits at index 0, so country i in the list appears at spinner
                // position i + 1; an empty list leaves only the placeholder.
                list.add(cls.getString(R.string.please_select))
                (it as List<CountryProps>).forEach {
                    list.add(it.countryName)
                }
                // activity!! throws if the fragment is detached when the list arrives.
                ArrayAdapter(
                    cls.activity!!,
                    R.layout.item_spinner_form,
                    list,
                ).also { adapter ->
                    adapter.setDropDownViewResource(R.layout.item_spinner_dropdown)
                    // Apply the adapter to the spinner
                    cls.binding.countrySpinner.adapter = adapter
                }
            }
        }
    }
}
