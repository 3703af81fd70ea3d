/*
 * Checks the current password, a new password and its confirmation, then asks the repository to
 * change the password when a network is available. The fragment gets ProfileSettingsViewModel from
 * its activity, so the layout's two-way fields, the error labels and actionMediator are all shared
 * through that view model. The button's work runs only inside the success callback of the
 * demo-user access check. The observer is registered in onCreate, and a PASSWORD_UPDATED event
 * pops the back stack.
 */
package com.welmevik.appsettings.profilesettings.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.FragmentUpdatePasswordBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IFormValidationUtil
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class UpdatePasswordFragment : Fragment(), KodeinAware {
    override val kodein by kodein()
    private val demoAccessChecker: IAccessChecker by instance()

    private val router: IAppSettingsRouter by instance()

    private val formValidationUtil: IFormValidationUtil by instance()

    // View model shared with the hosting activity
    private val mViewModel: ProfileSettingsViewModel by lazy {
        // The view model is scoped to the activity, so other fragments of that activity see the
        // same instance; activity!! throws if this runs before the fragment is attached.
        ViewModelProvider(activity!!, direct.instance()).get(ProfileSettingsViewModel::class.java)
    }

    lateinit var binding: FragmentUpdatePasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner is the fragment, not its view, so this single subscription lasts from onCreate
        // to onDestroy and is not added again when the view is recreated.
        mViewModel.actionMediator.observe(this, actionObservable)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_update_password,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel
        binding.buttonChangePassword.setOnClickListener {
            demoAccessChecker.checkFeaturePermission(DemoUserFeatureAccess.APP_SETTINGS, FeatureAccessType.ACCESS_FULL, {
                mViewModel.apply {
                    val pwRes: Pair<String?, Boolean> = validator.validateMandatoryField(password.value)
                    val newPwRes: Pair<String?, Boolean> = validator.validatePassword(newPassword.value, false)
                    val newPwConfirmRes: Pair<String?, Boolean> =
                        validator.validateConfirmationPassword(newPassword.value, confirmNewPassword.value)
                    // All three labels are updated on every tap; a null message becomes an empty
                    // string, which clears a previous error.
                    passwordErrorLabel.value = pwRes.first ?: ""
                    newPasswordErrorLabel.value = newPwRes.first ?: ""
                    confirmNewPasswordErrorLabel.value = newPwConfirmRes.first ?: ""

                    // The request is sent only when all three validations report true.
                    if (pwRes.second && newPwRes.second && newPwConfirmRes.second) {
                        if (connectionService.isNetworkAvailable()) {
                            repository.updatePassword(
                                userManager.userId, UpdatePasswordRequest(
                                    password.value!!,
                                    confirmNewPassword.value!!
                                )
                            )
                        } else {
                            // No request is made. The NO_NETWORK event goes to the mediator this
                            // fragment observes, and the when in actionObservable sends it to the
                            // empty else branch.
                            actionMediator.value = Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                        }
                    }
                }
            }, null)
        }

        // Tapping the end icon of the new-password field shows or hides the rule hint.
        binding.newPassphraseEditText.setEndIconOnClickListener {
            if (binding.regexTextView.isVisible) {
                binding.regexTextView.visibility = View.GONE
            } else {
                binding.regexTextView.visibility = View.VISIBLE
            }
        }
        val passwordEditText = binding.newPassphraseEditText.editText
        // Typing in the new-password field runs the validation listener, which is given the hint
        // view.
        passwordEditText?.addTextChangedListener(formValidationUtil.validatePassword(binding.regexTextView))

        // Moving focus away from the confirmation field hides the hint, whether or not it was
        // showing.
        binding.etConfirmation.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.regexTextView.visibility = View.GONE
            }
        }
        return binding.root
    }

    private val actionObservable = Observer<Event<ProfileSettingsViewModelEvent>> { t ->
        if (t != null) {
            // If this returns null, no branch of the when below matches and nothing happens.
            val action = t.getContentIfNotHandled()
            when (action) {
                ProfileSettingsViewModelEvent.PASSWORD_UPDATED -> {
                    router.popBackStack(null)
                }
                else -> {}
            }
        }
    }
}
