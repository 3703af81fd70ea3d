/*
 * Lets the user delete their account by one of two flows, chosen in onCreateView from the
 * Authentication local feature flag. When its selected value matches AZUREADB2C, the button is
 * enabled at once and asks the repository to delete via e-mail. Otherwise the button stays
 * disabled until the password field passes validation, and a click passes the demo-user access
 * check before the password is validated. Outcomes return as Event values on the activity-scoped
 * view model's actionMediator, which actionObserver (registered in onCreate) turns into errors,
 * info messages, a toast or the confirm dialog that performs the password-based delete. Network
 * availability is checked before each repository call, and a missing network is reported by
 * posting NO_NETWORK back onto the same mediator.
 */
package com.welmevik.appsettings.profilesettings.deleteaccount

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.welmevik.appsettings.databinding.FragmentDeleteAccountBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showDialog
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showToast
import com.welmevik.network.model.AuthorizationType
import com.welmevik.pro.R

import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData

import org.kodein.di.KodeinAware
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

/**
 * KodeinAware makes the instance() delegates and direct resolve against the container returned by
 * the kodein() delegate.
 */
class DeleteAccountFragment : Fragment(), KodeinAware {
    /**
     * Assigned in onCreateView, so enableButton, disableButton and textWatcher must run only after
     * the view has been created.
     */
    private lateinit var binding: FragmentDeleteAccountBinding
    override val kodein by kodein()

    // Shared with the hosting activity so other profile settings screens use the same instance
    private val profileSettingsViewModel: ProfileSettingsViewModel by lazy {
        // Lazy, so the view model is built on first use in onCreate, when the fragment is attached
        // and activity!! does not throw.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ProfileSettingsViewModel::class.java)
    }

    private val demoAccessChecker: IAccessChecker by instance()
    private val featureFlagsManager: IFeatureFlagsManager by instance()

    /**
     * When getContentIfNotHandled returns null, the observer does nothing.
     */
    private val actionObserver: Observer<Event<ProfileSettingsViewModelEvent>> = Observer {
        it.getContentIfNotHandled()?.let { event ->
            when (event) {
                ProfileSettingsViewModelEvent.NO_NETWORK -> {
                    // Every message branch goes through context?.let, so nothing is shown while
                    // the fragment is detached.
                    context?.let {
                        it.showError(getString(R.string.check_internet_connection))
                    }
                }
                ProfileSettingsViewModelEvent.SHOW_INVALID_PASSWORD -> {
                    context?.let {
                        it.showError(getString(R.string.validation_password_field))
                    }
                }
                ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR -> {
                    context?.let {
                        it.showError(getString(R.string.common_error))
                    }
                }
                ProfileSettingsViewModelEvent.SHOW_DELETE_TOO_MANY_REQUESTS_ERROR -> {
                    context?.let {
                        // The delete action label is inserted into the e-mail-already-sent text as
                        // its format argument.
                        it.showInfo(
                            getString(
                                R.string.feature_app_settings_email_already_sent,
                                getString(R.string.feature_app_settings_action_delete)
                            )
                        )
                    }
                }
                ProfileSettingsViewModelEvent.ACCOUNT_DELETED_EMAIL_SENT -> {
                    context?.let {
                        it.showInfo(getString(R.string.feature_app_settings_email_confirmation))
                    }
                }
                ProfileSettingsViewModelEvent.ACCOUNT_DELETED -> {
                    this.showToast(getString(R.string.app_settings_account_is_deleted))
                }
                // The dialog's positive button is the only place that calls deleteAccount; a null
                // password skips the call without any message.
                ProfileSettingsViewModelEvent.SHOW_CONFIRM_DELETE_DIALOG -> {
                    context?.let { context ->
                        context.showDialog(
                            mTitle = getString(R.string.app_settings_delete_account),
                            mMessage = getString(R.string.app_settings_confirm_delete_message),
                            mPositiveButtonText = getString(R.string.app_settings_confirm_delete_positive_button),
                            mNegativeButtonText = getString(R.string.cancel),
                            positiveButtonClickCommand = {
                                if (!profileSettingsViewModel.connectionService.isNetworkAvailable()) {
                                    // Assigning the value rather than posting it delivers
                                    // NO_NETWORK synchronously to this same observer, which shows
                                    // the connection error.
                                    profileSettingsViewModel.actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                                    return@showDialog
                                }
                                profileSettingsViewModel.password.value?.let { password ->
                                    profileSettingsViewModel.repository.deleteAccount(
                                        profileSettingsViewModel.userManager.getUserId(),
                                        password
                                    )
                                }
                            }
                        )
                    }
                }
                ProfileSettingsViewModelEvent.SHOW_LAST_ADMIN_ERROR -> {
                    context?.let {
                        it.showError(getString(R.string.feature_app_settings_last_admin_error))
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment as owner, not its view lifecycle, so the single registration
        // from onCreate outlives view recreation.
        profileSettingsViewModel.actionMediator.observe(this, actionObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_delete_account, container, false
        )
        // The layout's LiveData bindings update only while this owner is active; textWatcher reads
        // password.value rather than the Editable, so it relies on the layout keeping that value
        // in step with the field.
        binding.lifecycleOwner = this@DeleteAccountFragment
        binding.viewModel = profileSettingsViewModel

        // A null state falls through to the password flow.
        val authFeature =
            featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)

        //Delete via e-mail confirmation in case of AZUREADB2C
        if (authFeature != null && authFeature.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
            // No password is needed in this flow, so the button is enabled from the start and no
            // text watcher is attached.
            enableButton()
            binding.newEmailEditText.visibility = View.GONE
            binding.deleteAccountButton.text = getString(R.string.feature_app_settings_delete_account_via_email)
            binding.deleteAccountButton.setOnClickListener {
                if (!profileSettingsViewModel.connectionService.isNetworkAvailable()) {
                    profileSettingsViewModel.actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                    return@setOnClickListener
                }
                // The click starts the request directly; the confirm dialog in actionObserver is
                // not opened from here.
                profileSettingsViewModel.repository.deleteUserAccountViaEmail()
            }
        } else {
            //Delete after password validation in other cases
            disableButton()
            binding.deleteAccountButton.text = getString(R.string.app_settings_confirm_delete_positive_button)
            binding.deleteAccountButton.setOnClickListener {
                // A click only validates the password; deletion itself happens later, from the
                // confirm dialog. The last argument is passed as null.
                demoAccessChecker.checkFeaturePermission(
                    featureAccess = DemoUserFeatureAccess.APP_SETTINGS,
                    accessType = FeatureAccessType.ACCESS_FULL,
                    onAllowed = {
                        if (!profileSettingsViewModel.connectionService.isNetworkAvailable()) {
                            profileSettingsViewModel.actionMediator.value =
                                Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                            // Returns from the onAllowed lambda only, so validatePassword is
                            // skipped.
                            return@checkFeaturePermission
                        }
                        profileSettingsViewModel.password.value?.let {
                            // Validation receives the user id, the typed password and the user's
                            // e-mail.
                            profileSettingsViewModel.repository.validatePassword(
                                profileSettingsViewModel.userManager.getUserId(),
                                it,
                                profileSettingsViewModel.userManager.getUserEmail()
                            )
                        }
                    },
                    null
                )
            }

            binding.passwordEditText.addTextChangedListener(textWatcher)
        }

        return binding.root
    }

    /**
     * As a property initializer it is created during construction, before onCreateView runs, even
     * though it is declared below that method.
     */
    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            profileSettingsViewModel.run {
                // result.first is used as the label text, with null mapped to an empty string to
                // clear it; result.second alone decides whether the button is enabled.
                val result = validator.validateMandatoryField(password.value)
                passwordErrorLabel.value = result.first ?: ""
                if (result.second) {
                    enableButton()
                } else {
                    disableButton()
                }
            }
        }

        // Required by TextWatcher; only afterTextChanged is used.
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            /*Nothing to override*/
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            /*Nothing to override*/
        }
    }

    private fun enableButton() {
        // Alpha follows isEnabled so the disabled button looks dimmed.
        binding.deleteAccountButton.isEnabled = true
        binding.deleteAccountButton.alpha = 1.0f
    }

    private fun disableButton() {
        binding.deleteAccountButton.isEnabled = false
        // Half opacity marks the button as unusable while the password is invalid.
        binding.deleteAccountButton.alpha = 0.5f
    }

}
