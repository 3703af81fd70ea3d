/*
 * Drives the sign-in screen by binding its layout to two activity-scoped view models, turning
 * one-shot sign-in events into navigation or error messages, and showing server status on a
 * warning banner. onCreate registers the observers against the fragment, so they outlive view
 * recreation. onResume refreshes server status for the current app flavour and clears field
 * errors, and onCreateView builds the UI, wires the links and adds a multi-tap gesture on the logo
 * that opens a feature flags dialog. While the view exists, feature flag state is collected and
 * pushed into app version, network environment, analytics and authentication settings.
 */
package com.welmevik.authorization.signin

import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.welmevik.authorization.databinding.FragmentSignInBinding
import com.welmevik.authorization.signin.viewmodel.SignInViewModel
import com.welmevik.authorization.signin.viewmodel.SignInViewModelEvent
import com.welmevik.authorization.utils.navigation.IAuthorizationRouter
import com.welmevik.authorization.viewmodel.AuthorizationViewModel
import com.welmevik.core.utils.manager.servicepartner.IServicePartnerApprovalManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.navigation.IExternalActivityNavigation
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showAlert
import com.welmevik.core.utils.ui.showError
import com.welmevik.history.chart.ChartActivityObserver
import com.welmevik.history.chart.ChartActivityStateObserver
import com.welmevik.network.INetworkSettingsProvider
import com.welmevik.network.model.AuthorizationType
import com.welmevik.network.model.response.ServerStatusResponse
import com.welmevik.pro.R
import com.welmevik.pro.representation.RedesignMainActivity
import com.welmevik.pro.representation.main.MainActivity
import featureflags.appanalytics.IAppAnalyticsManager
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import featureflags.utils.MultiTapDetector
import featureflags.utils.MultiTapDetectorTouchListener
import featureflags.view.FeatureFlagsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance
import pushnotifications.IPushNotificationRegistrationCallback

class SignInFragment : Fragment(), KodeinAware {

    companion object {
        /**
         * Keys under which the sign-in name, password and initial fetch flag go into the bundle
         * passed to the main activity route.
         */
        const val LOGIN_BODY_KEY = "authorization_key_login"
        const val PASSWORD_BODY_KEY = "authorization_key_password"
        const val INITIAL_FETCH_KEY = "initial_fetch"
        /**
         * The same tag is used to show the feature flags dialog and later to find it again for
         * dismissal.
         */
        private const val FEATURE_FLAGS_DIALOG_TAG = "FEATURE_FLAGS_DIALOG_TAG"
    }

    /**
     * The container comes from the Android host, and every by instance() property below resolves
     * lazily from it on first access.
     */
    override val kodein: Kodein by kodein()
    private lateinit var binding: FragmentSignInBinding
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance;
     * activity!! throws if it is read before the fragment is attached.
     */
    val signInViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(
            SignInViewModel::class.java
        )
    }
    private val authorizationViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance()).get(
            AuthorizationViewModel::class.java
        )
    }

    private val featureFlagsManager: IFeatureFlagsManager by instance()
    val router: IAuthorizationRouter by instance()
    private val activityNavigation: IExternalActivityNavigation by instance()
    private val networkSettings: INetworkSettingsProvider by instance()
    private val notificationHandler: IPushNotificationRegistrationCallback by instance()
    private val servicePartnerApprovalManager: IServicePartnerApprovalManager by instance()
    private val userManager: IUserManager by instance()
    private val appVersionService: IAppVersionService by instance()
    private val analyticsSettings: IAppAnalyticsManager by instance()

    /**
     * The cast throws if serverStatus ever emits another type. The banner is shown only when
     * statusCode.value is exactly "status-1", and an empty statusText falls back to the generic
     * label formatted with the app name.
     */
    private val statusObserver = Observer<Any> { status ->
        with(status as ServerStatusResponse) {
            authorizationViewModel.serverErrorVisibility.value =
                statusCode.value == "status-1"
            binding.serverErrorWarning.text = statusText.ifEmpty {
                String.format(getString(R.string.server_error_label), getString(R.string.app_name))
            }
        }
    }

    /**
     * Attached in onCreate to the view model's old user id stream, with this fragment passed to
     * the observer.
     */
    private val oldUserIdObserver = ChartActivityObserver(1, this)

    private val oldUserMigrationObserver = ChartActivityStateObserver(1, this)

    /**
     * Each event is acted on only when getContentIfNotHandled returns content; a null result skips
     * the whole when, so redelivery after recreation does not repeat navigation.
     */
    private val actionObserver = Observer<Event<SignInViewModelEvent>> { event ->
        event.getContentIfNotHandled()?.also {
            when (it) {
                // Hides the banner and starts the app version fetch and FCM token request, whose
                // callback does nothing here. It then opens the main activity with the entered
                // credentials and finishes this activity.
                SignInViewModelEvent.ACTION_SUCCESS -> {
                    authorizationViewModel.serverErrorVisibility.value = false
                    // finish() only schedules the activity to close, so the context used for
                    // navigation below is still available during this callback.
                    activity?.finish()

                    appVersionService.fetchAppVersion(true)
                    notificationHandler.getFcmToken(context) {
                    }
                    context?.let {
                        router.navigateToMainActivity(it, MainActivity::class.java, Bundle().apply {
                            // Values come straight from the view model's LiveData, so either can
                            // be null if the field was never set.
                            putString(LOGIN_BODY_KEY, signInViewModel.name.value)
                            putString(PASSWORD_BODY_KEY, signInViewModel.password.value)
                            putBoolean(INITIAL_FETCH_KEY, true)
                        })
                        activity?.finish()
                    }
                }
                // Overwrites any server-provided status text with the generic label, then also
                // shows the common error message.
                SignInViewModelEvent.ACTION_FAILED -> {
                    authorizationViewModel.serverErrorVisibility.value =
                        true
                    binding.serverErrorWarning.text =
                        String.format(
                            getString(R.string.server_error_label),
                            getString(R.string.app_name)
                        )
                    context?.showError(getString(R.string.common_error))
                }
                SignInViewModelEvent.ACTION_SHOW_APP_DEPRECATED_MESSAGE -> context?.showError(
                    getString(R.string.app_deprecated_error)
                )
                SignInViewModelEvent.ACTION_REGISTER_CLICK -> router.navigateToSignUp()
                SignInViewModelEvent.ACTION_FORGOT_PASSWORD -> router.navigateToRecovery()
                SignInViewModelEvent.ACTION_SHOW_CONNECTION_MESSAGE -> context?.showError(
                    getString(R.string.check_internet_connection)
                )
                SignInViewModelEvent.ACTION_UNKNOWN_EMAIL -> context?.showError(
                    getString(R.string.authorization_incorrect_email)
                )
            }
        }
    }

    /**
     * Observers are bound to the fragment rather than its view, and LiveData delivers only once
     * the fragment is started, which comes after onCreateView, so binding is already set when they
     * use it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        signInViewModel.actionObservable.observe(this, actionObserver)
        signInViewModel.oldUserIdObservable.observe(this, oldUserIdObserver)
        signInViewModel.oldUserMigrationObservable.observe(this, oldUserMigrationObserver)
        authorizationViewModel.serverStatus.observe(this, statusObserver)
    }


    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The platform identifier sent with the status request depends on the app flavour, and the
        // request repeats every time the screen resumes.
        if (userManager.isProApp) {
            authorizationViewModel.repository.fetchServerStatus("pro-android")
        } else {
            authorizationViewModel.repository.fetchServerStatus("consumer-android")
        }

        // Clears stale validation messages each time the user comes back to this screen.
        signInViewModel.usernameErrorLabel.value = ""
        signInViewModel.passwordErrorLabel.value = ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned here before any observer touches binding.serverErrorWarning.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sign_in, container, false)
        binding.apply {
            // Gives the layout a lifecycle owner so its LiveData bindings update.
            lifecycleOwner = this@SignInFragment
            viewModel = signInViewModel
            authViewModel = authorizationViewModel
            // Seeds the environment shown in the layout; the Environment feature flag can
            // overwrite it below.
            authorizationViewModel.envType.value = networkSettings.environmentIndex

            val aboutTextString = getString(R.string.about)
            val aboutTextSpannableString = SpannableString(aboutTextString)
            // The underline spans the full string, from index 0 to its length.
            aboutTextSpannableString.setSpan(
                UnderlineSpan(), 0, aboutTextSpannableString.length, 0
            )
            aboutTextView.text = aboutTextSpannableString

            val helpTextString = getString(R.string.help_title)
            val helpTextSpannableString = SpannableString(helpTextString)
            helpTextSpannableString.setSpan(
                UnderlineSpan(), 0, helpTextSpannableString.length, 0
            )
            helpTextView.text = helpTextSpannableString

            // The alert appears only in the non-pro app after an invitation link was clicked; the
            // !! throws if that LiveData has no value yet.
            if (!userManager.isProApp &&
                servicePartnerApprovalManager.isInvitationLinkClicked.value!!
            ) {
                context?.also {
                    it.showAlert(
                        getString(R.string.alert),
                        getString(R.string.service_partner_approval_login_alert)
                    )
                }
            }

            // Repeated taps on the logo open the feature flags dialog
            val multiTapDetector = MultiTapDetector {
                // All four local flags are marked true in the map handed to the dialog.
                val featureFlags: HashMap<FeatureName, Boolean> = hashMapOf(
                    FeatureName(getFeatureName(LocalFeatureName.AppVersion)) to true,
                    FeatureName(getFeatureName(LocalFeatureName.Environment)) to true,
                    FeatureName(getFeatureName(LocalFeatureName.AppCenterAnalytics)) to true,
                    FeatureName(getFeatureName(LocalFeatureName.Authentication)) to true
                )
                val dialogFragment = FeatureFlagsFragment.newInstance(featureFlags)
                // Back and outside taps cannot close it, so it stays until it dismisses itself or
                // the Authentication branch below dismisses it.
                dialogFragment.isCancelable = false
                dialogFragment.show(parentFragmentManager, FEATURE_FLAGS_DIALOG_TAG)
            }
            // The touch listener feeds taps on the logo into the detector, which runs the block
            // above.
            logoImage.setOnTouchListener(MultiTapDetectorTouchListener(multiTapDetector))

            helpTextView.setOnClickListener {
                router.navigateToFaq()
            }

            aboutTextView.setOnClickListener {
                router.navigateToAbout()
            }

            // Applies the values selected in the feature flags dialog
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                featureFlagsManager.featureFlagState.collect {
                    // Each lookup uses a nullable cast: a missing key gives null and skips that
                    // setting, while a value of another type throws.
                    val selectedAppCenterVersion =
                        it[FeatureName(getFeatureName(LocalFeatureName.AppVersion))] as FeatureData.LocalFeature.AppVersion?

                    selectedAppCenterVersion?.also { featureData ->
                        appVersionService.featureFlagSelectedValue.value =
                            featureData.selectedValue
                    }

                    val selectedBackendEnvironment =
                        it[FeatureName(getFeatureName(LocalFeatureName.Environment))] as FeatureData.LocalFeature.Environment?
                    selectedBackendEnvironment?.also { featureData ->
                        networkSettings.updateEnvironmentType(featureData.selectedValue)
                        // Keeps the displayed environment in step with the one just applied to the
                        // network settings.
                        authorizationViewModel.envType.value =
                            featureData.selectedValue
                    }

                    val selectedAppAnalytics =
                        it[FeatureName(getFeatureName(LocalFeatureName.AppCenterAnalytics))] as FeatureData.LocalFeature.AppCenterAnalytics?
                    selectedAppAnalytics?.also { featureData ->
                        analyticsSettings.updateAnalyticType(featureData.selectedValue)
                    }

                    val selectedAuthorizationType =
                        it[FeatureName(getFeatureName(LocalFeatureName.Authentication))] as FeatureData.LocalFeature.Authentication?
                    selectedAuthorizationType?.also { featureData ->
                        if (featureData.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                            val fragment =
                                parentFragmentManager.findFragmentByTag(FEATURE_FLAGS_DIALOG_TAG) as DialogFragment?
                            fragment?.dismiss()
                            userManager.azureAdB2cStatus = true
                            router.navigateToRedesignMainActivity(
                                requireContext(),
                                RedesignMainActivity::class.java
                            )
                        } else {
                            // Any other authentication value makes the root view visible.
                            binding.root.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        // Returns the data-bound root, whose visibility the Authentication branch above may
        // change.
        return binding.root
    }
}
