/*
 * Lets the signed-in user leave, or in delete mode delete, the service partner account. onCreate
 * reads the mode from the navigation arguments, copies it into the activity-scoped
 * SPManagementViewModel, asks SecurityViewModel for the connected users and registers three
 * observers. The user list observer looks at the admins in that list to choose the warning text
 * and button label and to decide whether the action is shown. onCreateView inflates the binding
 * and, depending on the authentication feature flag, wires the button to an email request or to
 * PasswordDialogFragment. Results come back through the network and action observers as errors,
 * notices or a logout.
 */
package com.welmevik.pro.representation.operatinginfo.spmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.appsettings.databinding.FragmentServicePartnerManagementBinding
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModelEvent
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showToast
import com.welmevik.network.model.AuthorizationType
import com.welmevik.pro.R
import com.welmevik.pro.representation.main.viewmodel.MainActivityViewModel
import com.welmevik.pro.representation.operatinginfo.spmanagement.repository.SPManagementRepositoryStates
import com.welmevik.pro.representation.operatinginfo.spmanagement.viewmodel.SPManagementViewModel
import com.welmevik.pro.representation.operatinginfo.view.fragment.PasswordDialogFragment
import com.welmevik.pro.representation.security.props.ConnectedUserProps
import com.welmevik.pro.representation.security.viewmodel.SecurityViewModel
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class SPManagementFragment : Fragment(), KodeinAware {

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext
    /**
     * kodein() looks up the closest container through the fragment's parents, so dependencies come
     * from the hosting activity or application.
     */
    override val kodein: Kodein by kodein()

    /**
     * Scoped to the activity, so the toolbar title written here is the one the host reads.
     * activity!! throws if this is first read while the fragment is detached.
     */
    private val mainActivityViewModel: MainActivityViewModel by lazy {
        return@lazy ViewModelProvider(
            this.activity!!,
            direct.instance<ViewModelProvider.Factory>()
        )[MainActivityViewModel::class.java]
    }

    /**
     * Activity-scoped, so the isInDeleteMode and networkStatus it holds are shared with anything
     * else in the activity that requests this class.
     */
    private val spManagementViewModel: SPManagementViewModel by lazy {
        return@lazy ViewModelProvider(
            this.activity!!,
            direct.instance<ViewModelProvider.Factory>()
        )[SPManagementViewModel::class.java]


    }
    /**
     * Fragment-scoped, unlike the three activity-scoped models, so each instance of this fragment
     * gets its own user list.
     */
    private val securityViewModel: SecurityViewModel by lazy {
        return@lazy ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[SecurityViewModel::class.java]
    }

    private val appSettingViewModel: AppSettingsViewModel by lazy {
        return@lazy ViewModelProvider(
            this,
            direct.instance<ViewModelProvider.Factory>()
        )[AppSettingsViewModel::class.java]
    }

    private val profileSettingsViewModel: ProfileSettingsViewModel by lazy {
        return@lazy ViewModelProvider(
            this.activity!!,
            direct.instance<ViewModelProvider.Factory>()
        )[ProfileSettingsViewModel::class.java]
    }

    private val userManager by instance<IUserManager>()
    private val featureFlagsManager by instance<IFeatureFlagsManager>()

    /**
     * Set only from the navigation arguments in onCreate. Without arguments it stays false, which
     * selects leave mode.
     */
    private var isInDeleteMode = false
    /**
     * Holds only the admins from the latest list. It is lateinit, so reading it before the first
     * list arrives throws.
     */
    lateinit var adminUserList: ArrayList<ConnectedUserProps>
    /**
     * The user list observer writes to this binding. That works because a lifecycle-bound LiveData
     * observer is only called once the fragment is started, which happens after onCreateView has
     * assigned it.
     */
    lateinit var binding: FragmentServicePartnerManagementBinding

    /**
     * isAdmin is set only when the list holds zero or several admins, and onlyAdmin only when it
     * holds exactly one. Each keeps its earlier value in the other case.
     */
    private var isAdmin = false
    private var onlyAdmin = false

    private val networkStateObserver = Observer<Event<SPManagementRepositoryStates>> { event ->
        event.contentIfNotHandled?.let { state ->
            when (state) {
                // Leaving or deleting the service partner ends the session.
                SPManagementRepositoryStates.SUCCESS -> appSettingViewModel.logOut()
                // Any state not listed here falls to the empty branch.
                SPManagementRepositoryStates.INVALID_CREDENTIALS ->
                    context?.showError(getString(R.string.validation_password_field))
                SPManagementRepositoryStates.ERROR -> context?.showError(getString(R.string.common_error))
                else -> {}
            }
        }
    }

    /**
     * In each branch that uses context, a detached fragment returns from let without showing
     * anything.
     */
    private val actionObserver = Observer<Event<ProfileSettingsViewModelEvent>> { event ->
        event.contentIfNotHandled?.let { action ->
            when (action) {
                ProfileSettingsViewModelEvent.NO_NETWORK -> {
                    (context ?: return@let).showError(getString(R.string.check_internet_connection))
                }
                ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR -> {
                    (context ?: return@let).showError(getString(R.string.common_error))
                }
                // Both email flows show the same confirmation notice.
                ProfileSettingsViewModelEvent.ACCOUNT_DELETED_EMAIL_SENT, ProfileSettingsViewModelEvent.LEAVE_SP_EMAIL_SENT -> {
                    (context ?: return@let).showInfo(getString(R.string.feature_app_settings_email_confirmation))
                }
                ProfileSettingsViewModelEvent.ACCOUNT_DELETED -> {
                    // Shown through the fragment itself, so this branch has no context guard.
                    this.showToast(
                        getString(R.string.app_settings_account_is_deleted)
                    )

                }

                // One already-sent template, filled with the leave or delete action word, covers
                // both this case and the next.
                ProfileSettingsViewModelEvent.SHOW_LEAVE_TOO_MANY_REQUESTS_ERROR -> {
                    (context ?: return@let).showInfo(
                        getString(
                            R.string.feature_app_settings_email_already_sent,
                            getString(R.string.feature_app_settings_action_leave)
                        )
                    )
                }
                ProfileSettingsViewModelEvent.SHOW_DELETE_TOO_MANY_REQUESTS_ERROR -> {
                    (context ?: return@let).showInfo(
                        getString(
                            R.string.feature_app_settings_email_already_sent,
                            getString(R.string.feature_app_settings_action_delete)
                        )
                    )
                }
                else -> {}
            }
        }
    }

    private val userListObserver = Observer<ArrayList<ConnectedUserProps>> { userList ->
        adminUserList = ArrayList()
        // Example: users A (admin, current), B and C give a one-element admin list.
        userList.filterTo(adminUserList) { it.isAdmin }
        // Example: one admin who is the current user makes onlyAdmin true. Admins A and D, with A
        // current, make isAdmin true. No admins makes isAdmin false.
        when (adminUserList.size) {
            1 -> onlyAdmin =
                adminUserList.any { it.id.equals(userManager.userId) }
            else -> isAdmin =
                adminUserList.any { it.isAdmin && it.id.equals(userManager.userId) }
        }

        val currentFeatureStateAuth =
            featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)

        // The flag stores the chosen authorization type as an enum ordinal. A match with
        // AZUREADB2C gives labels for the email flow; a missing flag state counts as the plain
        // case.
        val buttonText = if (currentFeatureStateAuth != null && currentFeatureStateAuth.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
            if (isInDeleteMode) getString(R.string.feature_app_settings_delete_account_via_email)
            else getString(R.string.feature_app_settings_leave_account_via_email)
        } else  {
            if (isInDeleteMode) getString(R.string.app_settings_confirm_delete_positive_button)
            else getString(R.string.system_profile_Leave)
        }
        binding.buttonText = buttonText
        // In each when, the first matching branch wins, so the checks that include the user count
        // come before the general ones.
        if (isInDeleteMode) {
            when {
                adminUserList.isNotEmpty() && onlyAdmin && userList.size > 1 -> {
                    binding.isVisibility = false
                    binding.warningText = getString(R.string.delete_pro_account_conditions)
                }
                adminUserList.isNotEmpty() && onlyAdmin -> {
                    binding.isVisibility = true
                    binding.warningText = getString(R.string.delete_pro_account_warning)
                    mainActivityViewModel.toolbarTitle.value = getString(R.string.delete_pro_account)

                }
                else -> {
                    binding.isVisibility = false
                    binding.warningText = getString(R.string.delete_pro_account_conditions)
                }
            }
        } else {
            when {
                // Same rule as in delete mode: the sole admin cannot leave while others remain.
                adminUserList.isNotEmpty() && onlyAdmin && userList.size > 1 -> {
                    binding.isVisibility = false
                    binding.warningText =
                        getString(R.string.leave_last_member_conditions_pro_account)
                }
                // A one-person account with me as its admin cannot be left either, and it gets the
                // same text as the branch above.
                userList.size == 1 && onlyAdmin -> {
                    binding.warningText =
                        getString(R.string.leave_last_member_conditions_pro_account)
                    binding.isVisibility = false
                }
                // With several admins including me, leaving is offered and the toolbar is set to
                // the leave title.
                adminUserList.isNotEmpty() && isAdmin && userList.size > 1 -> {
                    binding.warningText = getString(R.string.leave_pro_account_conditions)
                    binding.isVisibility = true
                    mainActivityViewModel.toolbarTitle.value = getString(R.string.leave_pro_account)
                }
                // Admins exist, but none of the branches above matched, for example a member who
                // is not an admin, so leaving is offered.
                adminUserList.isNotEmpty() -> {
                    binding.warningText = getString(R.string.leave_pro_account_conditions)
                    binding.isVisibility = true
                }
                else -> {
                    // The list has no admins, so leaving is hidden.
                    binding.warningText =
                        getString(R.string.leave_last_member_conditions_pro_account)
                    binding.isVisibility = false
                }
            }
        }
    }

    /**
     * The mode must be read here, before onCreateView uses it for the toolbar title and the click
     * wiring. Observers are tied to the fragment, not the view, so they stay in place across view
     * recreation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The request starts before the observer is attached. The observer still receives the
        // current list once the fragment starts, because LiveData delivers its latest value.
        securityViewModel.getInvitedUsers(false)
        arguments?.let {
            // requireArguments cannot throw here, because this block only runs when arguments
            // exist.
            val args = SPManagementFragmentArgs.fromBundle(requireArguments())
            isInDeleteMode = args.isInDeleteMode
            spManagementViewModel.isInDeleteMode.value = isInDeleteMode
        }
        securityViewModel.connectedUserList.observe(this, userListObserver)
        spManagementViewModel.networkStatus.observe(this, networkStateObserver)
        profileSettingsViewModel.actionMediator.observe(this, actionObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_service_partner_management,
            container,
            false
        )

        // Lets LiveData-backed expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = profileSettingsViewModel

        // This is the first title. In some branches the user list observer sets it again once data
        // arrives.
        mainActivityViewModel.toolbarTitle.value = if (isInDeleteMode) getString(R.string.delete_pro_account) else getString(R.string.leave_pro_account)

        val currentFeatureStateAuth =
            featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)

        // The handler is chosen once per view creation. The email calls go through the repository
        // of the shared ProfileSettingsViewModel, and their outcomes come back through
        // actionObserver.
        if (currentFeatureStateAuth != null && currentFeatureStateAuth.selectedValue == AuthorizationType.AZUREADB2C.ordinal){
            if(isInDeleteMode) {
                binding.deleteButton.setOnClickListener {
                    profileSettingsViewModel.repository.deleteServicePartnerViaEmail()
                }
            } else {
                binding.deleteButton.setOnClickListener { view ->
                    profileSettingsViewModel.repository.leaveServicePartnerViaEmail()

                }
            }
        }
        else {
            // Without email confirmation, the mode is read when the button is clicked, not when
            // the view is created.
            // The password dialog confirms; it reads delete or leave from the shared mode.
            binding.deleteButton.setOnClickListener {
                // Shown with the child fragment manager, so the dialog belongs to this fragment
                // rather than to the activity.
                PasswordDialogFragment().show(childFragmentManager, null)
            }
        }

        return binding.root
    }
}
