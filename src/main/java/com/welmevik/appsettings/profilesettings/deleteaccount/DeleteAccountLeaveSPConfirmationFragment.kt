/*
 * Shows a confirmation screen for one of three flows, picked from navigation arguments: leaving a
 * service partner, deleting a service partner, or deleting the user's own account. onCreate reads
 * the token and flags and subscribes to one-shot events from the activity-scoped view model.
 * onCreateView then starts the matching validation call with the token, sets the texts and wires
 * the confirm and cancel buttons to view model calls. Results come back as events to
 * actionObserver, which shows errors, switches the screen to an expired-link state, or restarts
 * the app at a splash activity. Pressing back also goes to the splash activity.
 */
package com.welmevik.appsettings.profilesettings.deleteaccount

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.FragmentDeleteAccountLeaveSpConfirmationBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showToast
import com.welmevik.pro.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class DeleteAccountLeaveSPConfirmationFragment : Fragment(), KodeinAware {
    override val kodein by closestKodein()

    // Shared with the hosting activity so the other profile settings screens see the same state
    private val profileSettingsViewModel: ProfileSettingsViewModel by lazy {
        // activity!! throws if the fragment is not attached. The lazy delegate defers this until
        // first use in onCreate, when an activity is present.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(ProfileSettingsViewModel::class.java)
    }
    private val demoAccessChecker: IAccessChecker by instance()

    lateinit var binding: FragmentDeleteAccountLeaveSpConfirmationBinding

    private val userManager: IUserManager by instance()
    /**
     * The empty default is replaced in onCreate by the argument value before any view model call
     * uses it.
     */
    private var token: String = ""
    /**
     * If both flags are true, the leave flow wins, because onCreateView tests leaveSP first.
     */
    private var leaveSP = false
    private var deleteSP = false

    private fun navigateToSplashActivity() {
        // The target is given as a class name string chosen by isProApp, so a wrong name only
        // fails when startActivity runs.
        val splashActivityClass = if (userManager.isProApp()) {
            "com.welmevik.pro.representation.splash.SplashActivity"
        } else {
            "com.welmevik.consumer.representation.splash.SplashActivity"
        }
        val intent = Intent()
        intent.setClassName(requireContext(), splashActivityClass)
        // CLEAR_TASK together with NEW_TASK empties the task, and finish() ends this activity, so
        // nothing from the settings screens stays on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        requireActivity().finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without navigation arguments.
        DeleteAccountLeaveSPConfirmationFragmentArgs.fromBundle(requireArguments()).let {
            token = it.token
            leaveSP = it.leaveSP
            deleteSP = it.deleteSP
        }

        // The fragment itself is the lifecycle owner, so the subscription lasts from onCreate to
        // onDestroy. The invalid-link branch of actionObserver uses binding, so that event must
        // arrive after onCreateView has set it.
        profileSettingsViewModel.actionMediator.observe(this, actionObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_account_leave_sp_confirmation, container, false)
        // Without a lifecycle owner, LiveData expressions in the layout would not update.
        binding.lifecycleOwner = this
        binding.viewModel = profileSettingsViewModel

        // Branch order decides the flow: with leaveSP false and deleteSP false, the else branch
        // validates and confirms deletion of the personal account. Validation runs on each view
        // creation, so a recreated view validates the token again.
        if (leaveSP) {
            profileSettingsViewModel.leaveServicePartnerValidate(token)

            binding.titleText.text = getString(R.string.leave_pro_account)
            binding.confirmButton.text = getString(R.string.system_profile_Leave)
            binding.headingText.text = getString(R.string.feature_app_settings_confirm_leave_description_message)

            // Leave confirmation is routed through onLeaveServicePartnerClick. The other flows
            // inline the same access check.
            binding.confirmButton.setOnClickListener {
                onLeaveServicePartnerClick()
            }

            binding.cancelButton.setOnClickListener {
                // Every button action passes the APP_SETTINGS full-access check, and the view
                // model is called only from onAllowed.
                demoAccessChecker.checkFeaturePermission(
                    featureAccess = DemoUserFeatureAccess.APP_SETTINGS,
                    accessType = FeatureAccessType.ACCESS_FULL,
                    onAllowed = { profileSettingsViewModel.leaveServicePartnerCancel(token = token) },
                    onDenied = null
                )

            }
        } else if (deleteSP) {
            profileSettingsViewModel.deleteServicePartnerValidate(token)

            binding.titleText.text = getString(R.string.delete_pro_account)
            binding.confirmButton.text = getString(R.string.app_settings_confirm_delete_positive_button)
            binding.headingText.text = getString(R.string.delete_pro_account_warning)

            binding.confirmButton.setOnClickListener {
                // Both confirm and cancel send the same token from the arguments, so the view
                // model can tie either choice to the request being validated.
                demoAccessChecker.checkFeaturePermission(
                    featureAccess = DemoUserFeatureAccess.APP_SETTINGS,
                    accessType = FeatureAccessType.ACCESS_FULL,
                    onAllowed = { profileSettingsViewModel.confirmServicePartnerDeletion(token = token) },
                    onDenied = null
                )
            }

            binding.cancelButton.setOnClickListener {
                demoAccessChecker.checkFeaturePermission(
                    featureAccess = DemoUserFeatureAccess.APP_SETTINGS,
                    accessType = FeatureAccessType.ACCESS_FULL,
                    onAllowed = {
                        profileSettingsViewModel.deleteServicePartnerCancel(token = token)
                    },
                    onDenied = null
                )
            }
        } else {
            profileSettingsViewModel.deleteUserAccountValidate(token)

            binding.titleText.text = getString(R.string.feature_app_settings_delete_personal_account)
            binding.confirmButton.text = getString(R.string.app_settings_confirm_delete_positive_button)
            binding.headingText.text = getString(R.string.feature_app_settings_confirm_delete_description_message)

            binding.confirmButton.setOnClickListener {
                demoAccessChecker.checkFeaturePermission(
                    featureAccess = DemoUserFeatureAccess.APP_SETTINGS,
                    accessType = FeatureAccessType.ACCESS_FULL,
                    onAllowed = { profileSettingsViewModel.confirmUserAccountDeletion(token = token) },
                    onDenied = null
                )
            }

            binding.cancelButton.setOnClickListener {
                demoAccessChecker.checkFeaturePermission(
                    featureAccess = DemoUserFeatureAccess.APP_SETTINGS,
                    accessType = FeatureAccessType.ACCESS_FULL,
                    onAllowed = { profileSettingsViewModel.deleteUserAccountCancel(token = token) },
                    onDenied = null
                )
            }
        }

        // The callback is bound to viewLifecycleOwner, so it is removed with the view. While it is
        // active, back never returns to the previous screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateToSplashActivity()
        }

        return binding.root
    }

    private fun onLeaveServicePartnerClick() {
        demoAccessChecker.checkFeaturePermission(
            featureAccess = DemoUserFeatureAccess.APP_SETTINGS,
            accessType = FeatureAccessType.ACCESS_FULL,
            onAllowed = { profileSettingsViewModel.confirmLeaveServicePartner(token = token) },
            onDenied = null
        )
    }

    /**
     * getContentIfNotHandled returning null skips the event, so the when block runs only for
     * content it hands out.
     */
    private val actionObserver = Observer<Event<ProfileSettingsViewModelEvent>> { event ->
        event.getContentIfNotHandled()?.let { action ->
            when (action) {
                ProfileSettingsViewModelEvent.SHOW_INVALID_LINK_ERROR -> {
                    // For an expired link the confirm button is hidden. The cancel listener is
                    // replaced, so cancel no longer calls the view model's cancel method and only
                    // restarts at the splash activity.
                    binding.headingText.text = getString(R.string.feature_app_settings_link_expired_message)
                    binding.confirmButton.visibility = View.GONE
                    binding.cancelButton.setOnClickListener {
                        navigateToSplashActivity()
                    }
                }
                // context?.let drops the message if the fragment is detached when the event
                // arrives.
                ProfileSettingsViewModelEvent.NO_NETWORK -> context?.let {
                    it.showError(getString(R.string.check_internet_connection))
                }
                // The last-admin message has a separate pro variant, chosen by the same isProApp
                // check used for the splash target.
                ProfileSettingsViewModelEvent.SHOW_LAST_ADMIN_ERROR -> if (userManager.isProApp()) {
                    context?.let { it.showError(getString(R.string.feature_app_settings_last_admin_error_pro)) }
                } else {
                    context?.let { it.showError(getString(R.string.feature_app_settings_last_admin_error)) }
                }
                ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR -> context?.let {
                    it.showError(getString(R.string.common_error))
                }
                // A toast is shown before restarting. Both completed-action events end on the
                // splash screen.
                ProfileSettingsViewModelEvent.ACCOUNT_DELETED -> {
                    showToast(getString(R.string.app_settings_account_is_deleted))
                    navigateToSplashActivity()
                }
                ProfileSettingsViewModelEvent.SP_REMOVED -> {
                    showToast(getString(R.string.feature_app_settings_sp_removed))
                    navigateToSplashActivity()
                }
                // A cancelled request restarts at the splash activity without a toast. Events not
                // listed here are ignored.
                ProfileSettingsViewModelEvent.ACCOUNT_DELETE_REQUEST_CANCELLED -> navigateToSplashActivity()
                else -> {}
            }
        }
    }
}
