/*
 * Runs the first sign-up screen. It inflates a data-bound layout tied to a SignUpViewModel and an
 * AuthorizationViewModel, both scoped to the host activity, so their form values outlive this
 * fragment. actionObserver turns one-shot sign-up events into navigation, web pages or error
 * messages. statusObserver shows the server status that the fragment requests on every resume.
 * Both observers are attached in onCreate, before any view exists. The shared form state is
 * cleared only when the fragment is really destroyed, not on a configuration change.
 */
package com.welmevik.authorization.signup.view

import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.authorization.databinding.FragmentSignUpFirstBinding
import com.welmevik.authorization.signup.viewmodel.SignUpViewModel
import com.welmevik.authorization.signup.viewmodel.SignUpViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.validation.IFormValidationUtil
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import webview.utils.navigation.IWebViewRouter

class SignUpFirstFragment : Fragment(), KodeinAware {

    /**
     * closestKodein resolves the dependency container from the nearest enclosing Android context,
     * and the lazy instance() fields below read from it.
     */
    override val kodein by closestKodein()

    private val userManager: IUserManager by instance()

    private val router: IAuthorizationRouter by instance()

    private val userAgreementsService: IUserAgreementsService by instance()

    private val webViewRouter: IWebViewRouter by instance()

    private val formValidationUtil: IFormValidationUtil by instance()

    /**
     * Uses activity!!, so the first access throws if the fragment is not attached. Any fragment of
     * the same activity that asks for this class gets the same instance, built by the factory
     * Kodein supplies.
     */
    private val mViewModel: SignUpViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(SignUpViewModel::class.java)
    }

    private val mAuthorizationViewModel: AuthorizationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(AuthorizationViewModel::class.java)
    }

    lateinit var binding: FragmentSignUpFirstBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner is the fragment, not viewLifecycleOwner, so this registers once per fragment
        // instance rather than once per view.
        mViewModel.actionObservable.observe(this, actionObserver)
        userAgreementsService.fetchLatestAgreements()
        mAuthorizationViewModel.serverStatus.observe(this, statusObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_sign_up_first,
            container,
            false
        )

        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = mViewModel
        binding.authorizationViewModel = mAuthorizationViewModel
        binding.navigateBackButton.setOnClickListener { router.navigateUp() }

        // The watcher gets regexTextView so it can update the rules hint as the passphrase
        // changes. If editText is null, no watcher is attached.
        binding.passphraseEditText.editText?.addTextChangedListener(
            formValidationUtil.validatePassword(binding.regexTextView))

        binding.etConfirmation.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                binding.regexTextView.visibility = View.GONE
            }
        }

        // A RadioButton cannot be unchecked by tapping, so isSelected serves as the toggle flag. A
        // first tap sets both isChecked and isSelected to true, and a second tap sets both back to
        // false.
        binding.checkBox.setOnClickListener { if (!binding.checkBox.isSelected) { (it as RadioButton).isChecked = true;it.isSelected = true } else { (it as RadioButton).isChecked = false;it.isSelected = false } }
        binding.checkBox2.setOnClickListener { if (!binding.checkBox2.isSelected) { (it as RadioButton).isChecked = true;it.isSelected = true } else { (it as RadioButton).isChecked = false;it.isSelected = false } }

        // Shows or hides both passphrase fields together and keeps the cursor position
        binding.passphraseEditText.setEndIconOnClickListener {
            // Selection falls back to 0 when there is no editText. The hidden state is read only
            // from the first field, and the confirmation field is set to match it.
            val selection = binding.passphraseEditText.editText?.selectionEnd ?: 0
            val isHidden = binding.passphraseEditText.editText?.transformationMethod is PasswordTransformationMethod
            if (isHidden) {
                binding.passphraseEditText.editText?.transformationMethod = null
                binding.confirmPassphraseEditText.editText?.transformationMethod = null
            } else {
                binding.passphraseEditText.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
                binding.confirmPassphraseEditText.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            // Only the first field gets its cursor back; the confirmation field's selection is
            // left as it is.
            binding.passphraseEditText.editText?.setSelection(selection)
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Returning early on rotation keeps the typed input. Otherwise the activity-scoped view
        // model would still hold the values the next time this screen opens, so they are reset
        // here, with country reset through countryUtil.
        if (activity?.isChangingConfigurations == true) return
        with(mViewModel) {
            email.value = ""
            passphrase.value = ""
            confirmationPassphrase.value = ""
            name.value = ""
            country.value = countryUtil.resetCountryProps()
            city.value = ""
            addressLineOne.value = ""
            postalCode.value = ""
            region.value = ""
            addressLineTwo.value = ""
            isPolicyChecked.value = false
            isTermsChecked.value = false
            tosWarningVisibility.value = false
            privacyPolicyWarningVisibility.value = false
        }
    }

    override fun onResume() {
        super.onResume()
        // The platform string depends on isProApp. The response comes back through serverStatus to
        // statusObserver, and onResume runs again after returning from the terms or policy pages,
        // which triggers a new request.
        if (userManager.isProApp) {
            mAuthorizationViewModel.repository.fetchServerStatus("pro-android")
        } else {
            mAuthorizationViewModel.repository.fetchServerStatus("consumer-android")
        }
        // Clears the error labels so messages from an earlier visit do not reappear.
        mViewModel.emailErrorLabel.value = ""
        mViewModel.passphraseErrorLabel.value = ""
        mViewModel.confirmationPassphraseErrorLabel.value = ""
    }

    private val actionObserver = Observer<Event<SignUpViewModelEvent>> { event ->
        when (event.getContentIfNotHandled()) {
            SignUpViewModelEvent.ACTION_SECOND_FORM -> {

                router.navigateToSignUpSecondStep()
            }
            SignUpViewModelEvent.ACTION_OPEN_TERMS -> {
                webViewRouter.navigateToTermsOfService()
            }
            SignUpViewModelEvent.ACTION_OPEN_POLICY -> {
                webViewRouter.navigateToPrivacyPolicy()
            }
            SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_USED -> {
                // The email error is shown inline through the bound label, not in a dialog.
                mViewModel.emailErrorLabel.value = getString(R.string.authorization_email_is_used)
            }
            SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_IN_OLD_DATABASE -> {
                // No dialog appears if there is no context. Confirming the alert navigates back.
                context?.let {
                    it.showAlert(
                        getString(R.string.alert),
                        getString(R.string.sign_up_migration_message)
                    ) { router.navigateUp() }
                }
            }
            SignUpViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                context?.let {
                    it.showError(getString(R.string.common_error))
                }
            }
            SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE -> {
                context?.let {
                    it.showError(getString(R.string.check_internet_connection))
                }
            }
            else -> Unit
        }
    }

    /**
     * Bindings are resolved with AnyKodeinContext rather than a context tied to this fragment.
     */
    override val kodeinContext: KodeinContext<*> get() = AnyKodeinContext

    private val statusObserver = Observer<ServerStatusResponse> { response ->
        mAuthorizationViewModel.serverErrorVisibility.value = (response.statusCode.value == "status-1")
        binding.serverErrorWarning.text = if (response.statusText.length > 0) response.statusText else String.format(getString(R.string.server_error_label), getString(R.string.app_name))
    }

}
