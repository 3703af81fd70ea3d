/*
 * Shows the per-system notification list for either the email or the push channel and sends the
 * user's changes to the backend. onCreate reads the channel from the navigation arguments,
 * subscribes to the activity-scoped NotificationSystemsViewModel, and starts loading the
 * account-level setting and the system list. It takes the pro or regular path from
 * IUserManager.isProApp. Observers copy loaded settings into isDisable, the master toggle and
 * NotificationSystemAdapter, while the toggle listener and onNotificationSystemItemSelected push
 * changes back through the view model or its repository. Network loss and errors arrive as Event
 * states that show an error message.
 */
package com.welmevik.appsettings.profilesettings.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.FcmExecutors.showError
import com.welmevik.appsettings.R
import com.welmevik.appsettings.databinding.FragmentNotificationSystemsBinding
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ProUserNotificationProps
import com.welmevik.appsettings.profilesettings.notifications.props.UserNotificationProps
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryStates
import com.welmevik.appsettings.profilesettings.notifications.viewmodel.NotificationSystemsViewModel
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.IButtonListener
import com.welmevik.core.utils.manager.IPartnerPrefManager
import com.welmevik.core.utils.manager.usermanager.IUserManager
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.UserProfileRequest
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

/**
 * The adapter is built in onCreate with this fragment as its listener, and item changes come back
 * through onNotificationSystemItemSelected.
 */
class NotificationSystemsFragment : Fragment(), KodeinAware, IButtonListener {

    override val kodein: Kodein by kodein()

    /**
     * Set once in onCreate from the navigation arguments and left false (push) when none are
     * passed. Every request branch below reads it to decide which channel the toggle and the items
     * change.
     */
    private var isEmailSetting: Boolean = false
    /**
     * Shared by the observers and the toggle listener, and the adapter and the master toggle are
     * given its inverse. Observers set it straight from the stored channel flag, so a stored true
     * shows the toggle unchecked.
     */
    private var isDisable: Boolean = false
    lateinit var binding: FragmentNotificationSystemsBinding
    /**
     * Scoped to the activity, so it is shared with other fragments of the same activity; here it
     * only receives the toolbar title. activity!! throws if this is first read while the fragment
     * is detached.
     */
    private val viewModel: AppSettingsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(AppSettingsViewModel::class.java)
    }
    val notificationSystemViewModel: NotificationSystemsViewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(NotificationSystemsViewModel::class.java)
    }
    lateinit var systemsAdapter: NotificationSystemAdapter
    /**
     * Holds the last list emitted by the view model. The toggle listener reuses it, so the adapter
     * is refreshed without waiting for a new emission.
     */
    var systemList = ArrayList<NotificationSystemProps>()
    val userManager: IUserManager by instance()
    private val servicePartnerManager: IPartnerPrefManager by instance()


    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { isEmailSetting = NotificationSystemsFragmentArgs.fromBundle(it).isEmail }
        systemsAdapter = NotificationSystemAdapter(this, isEmailSetting)
        // The observers are tied to the fragment's lifecycle rather than the view's. LiveData only
        // dispatches once the fragment is started, which comes after onCreateView, so the
        // observers can use the lateinit binding.
        notificationSystemViewModel.systemList.observe(this, systemListObserver)
        notificationSystemViewModel.userNotificationSetting.observe(
            this,
            userNotificationSettingObserver
        )
        notificationSystemViewModel.proUserNotificationSetting.observe(
            this,
            proUserNotificationSettingObserver
        )
        notificationSystemViewModel.viewModelStates.observe(this, notificationStateObserver)
        // Pro users load the setting through the repository with both the user id and the service
        // partner id, and the !! calls throw if either is missing. Regular users go through the
        // view model with only the user id.
        if (userManager.isProApp()) {
            val userId = userManager.getUserId()
            val partnerId = servicePartnerManager.getServicePartnerId()
            // Without a network no fetch is made. The NO_NETWORK event is handled by
            // notificationStateObserver, which shows a message and then leaves the screen.
            if (!notificationSystemViewModel.connectionService.isNetworkAvailable()) {
                notificationSystemViewModel.viewModelStates.value =
                    Event(NotificationSystemRepositoryStates.NO_NETWORK)
            } else {
                notificationSystemViewModel.repository.fetchProUserLevelNotificationSetting(
                    userId!!,
                    partnerId!!
                )
            }

        } else {
            notificationSystemViewModel.fetchUserNotificationSetting(userManager.getUserId()!!)
        }
        // The system list is loaded on both the pro and the regular path.
        notificationSystemViewModel.fetchSystems()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_notification_systems, container, false
        )
        binding.lifecycleOwner = this
        val notificationSystemRecycler = binding.notificationSystemRecycler
        notificationSystemRecycler.adapter = systemsAdapter
        notificationSystemRecycler.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL,
            false
        )
        notificationSystemRecycler.setHasFixedSize(true)
        // The label and the shared toolbar title follow the channel chosen in onCreate.
        if (isEmailSetting) {
            binding.NotificationSettingLabel.text =
                getString(R.string.app_settings_notification_email_title)
            viewModel.toolbarTitle.value =
                getString(R.string.app_settings_mail_notifications)
        } else {
            binding.NotificationSettingLabel.text =
                getString(R.string.app_settings_notification_push_title)
            viewModel.toolbarTitle.value =
                getString(R.string.app_settings_push_notifications)
        }
        binding.detailsToggleButton.setOnCheckedChangeListener { buttonView, isCheck ->
            buttonView.run {
                // Only react to changes made by the user, not to programmatic updates
                if (isPressed) {
                    // Refetches the systems and refreshes the adapter at once from the cached
                    // list, enabling the items only when the toggle is now checked.
                    notificationSystemViewModel.fetchSystems()
                    isDisable = !isCheck
                    systemsAdapter.updateUI(systemList, !isDisable)
                    if (userManager.isProApp()) {
                        // Uses the last loaded setting; if none has arrived yet, nothing is sent,
                        // although the local UI has already changed. Only this screen's channel
                        // changes, and it is written as the inverse of the toggle to match how the
                        // observers read it. On the push screen, checking the toggle sends isPush
                        // = false and keeps the loaded email and regular flags.
                        notificationSystemViewModel.proUserNotificationSetting.value?.let {
                            val userId = userManager.getUserId()
                            val isEmail =
                                if (isEmailSetting) !isCheck else it.emailNotifications
                            val isPush =
                                if (isEmailSetting) it.pushNotifications else !isCheck
                            val isRegular = it.regularNotifications
                            val proUserNotificationRequest = ProUserNotificationRequest(isEmail, isPush, isRegular)
                            if (!notificationSystemViewModel.connectionService.isNetworkAvailable()) {
                                notificationSystemViewModel.viewModelStates.value =
                                    Event(NotificationSystemRepositoryStates.NO_NETWORK)
                            } else {
                                notificationSystemViewModel.repository.setProUserNotificationSetting(
                                    userId!!,
                                    proUserNotificationRequest
                                )
                            }

                        }
                    } else {
                        // The regular path resends the whole profile from the loaded values, so
                        // only the email or push flag differs, with the same inverted mapping as
                        // the pro path.
                        notificationSystemViewModel.userNotificationSetting.value?.let {
                            val userId = userManager.getUserId()
                            val isEmail =
                                if (isEmailSetting) !isCheck else it.emailNotifications
                            val isTermAccepted = it.acceptedAgreement
                            val isPrivacy = it.acceptedPrivacyPolicy
                            val addressId = it.addressId
                            val name = it.fullName
                            val vatNumber = it.vatNumber
                            val preferredLanguage = it.preferredLanguage
                            val isPush =
                                if (isEmailSetting) it.pushNotifications else !isCheck
                            val tzID = it.tzID
                            val systemUnit = it.systemUnit
                            notificationSystemViewModel.setUserSetting(
                                userId!!,
                                UserProfileRequest(
                                    name, addressId, tzID,
                                    vatNumber, isTermAccepted, isPrivacy,
                                    preferredLanguage, isEmail, isPush, systemUnit
                                )
                            )
                        }
                    }
                }
            }
        }
        return binding.root
    }

    private val systemListObserver: Observer<List<NotificationSystemProps>> = Observer {
        // Assumes the view model emits an ArrayList; any other List type makes this cast throw.
        systemList = it as ArrayList<NotificationSystemProps>
        systemsAdapter.updateUI(systemList, !isDisable)
    }

    /**
     * Setting isChecked here sends nothing, because the toggle listener ignores changes the user
     * did not press. For example, on the email screen a loaded emailNotifications of true sets
     * isDisable to true, so the toggle is unchecked and the adapter gets false.
     */
    private val userNotificationSettingObserver: Observer<UserNotificationProps> = Observer {
        isDisable = if (isEmailSetting) {
            it.emailNotifications
        } else {
            it.pushNotifications
        }
        binding.detailsToggleButton.isChecked = !isDisable
        systemsAdapter.updateUI(systemList, !isDisable)
    }

    /**
     * Uses the same mapping as for regular users, read from the pro setting.
     */
    private val proUserNotificationSettingObserver: Observer<ProUserNotificationProps> = Observer {
        isDisable = if (isEmailSetting) {
            it.emailNotifications
        } else {
            it.pushNotifications
        }
        binding.detailsToggleButton.isChecked = !isDisable
        systemsAdapter.updateUI(systemList, !isDisable)
    }

    private val notificationStateObserver: Observer<Event<NotificationSystemRepositoryStates>> =
        Observer {
            // States other than ERROR and NO_NETWORK fall to the empty branch, and so does a null
            // result.
            when (it.getContentIfNotHandled()) {
                NotificationSystemRepositoryStates.ERROR -> {
                    // context?.let skips the message when the fragment is detached.
                    context?.let { ctx ->
                        val errorMsg = getString(R.string.common_error)
                        showError(ctx, errorMsg)
                    }
                }
                NotificationSystemRepositoryStates.NO_NETWORK -> {
                    context?.let { ctx ->
                        val errorMsg = getString(R.string.check_internet_connection)
                        // After the message, the callback leaves the screen through the activity's
                        // back handling, and it does nothing if the fragment has been detached by
                        // then.
                        showError(ctx, errorMsg) {
                            activity?.onBackPressed()
                        }
                    }
                }
                else -> {}
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called for one system item, identified by groupId. Pro users get a per-group request that
     * sets this screen's channel to isChecked and keeps the other channel from the item's flags.
     * On the email screen, isChecked true and isPushEnable false give (true, false).
     */
    override fun onNotificationSystemItemSelected(
        groupId: String,
        isChecked: Boolean,
        isEmailEnable: Boolean,
        isPushEnable: Boolean
    ) {
        if (userManager.isProApp()) {
            if (isEmailSetting) {
                notificationSystemViewModel.sendProSystemNotificationSetting(
                    groupId,
                    ProUserNotificationSettingRequest(isChecked, isPushEnable)
                )
            } else {
                notificationSystemViewModel.sendProSystemNotificationSetting(
                    groupId,
                    ProUserNotificationSettingRequest(isEmailEnable, isChecked)
                )
            }
        } else {
            // Regular users update only this screen's channel for the group through the
            // repository, after the same network check as in onCreate.
            if (isEmailSetting) {
                if (!notificationSystemViewModel.connectionService.isNetworkAvailable()) {
                    notificationSystemViewModel.viewModelStates.value =
                        Event(NotificationSystemRepositoryStates.NO_NETWORK)
                } else {
                    notificationSystemViewModel.repository.updateAllSystemEmailNotificationSetting(
                        groupId,
                        isChecked
                    )
                }
            } else {
                if (!notificationSystemViewModel.connectionService.isNetworkAvailable()) {
                    notificationSystemViewModel.viewModelStates.value =
                        Event(NotificationSystemRepositoryStates.NO_NETWORK)
                } else {
                    notificationSystemViewModel.repository.updateAllSystemPushNotificationSetting(
                        groupId,
                        isChecked
                    )
                }
            }
        }
    }

    /**
     * Left empty, and so is onPositiveClick; neither button callback is acted on here.
     */
    override fun onCancelClick() {}

    override fun onPositiveClick() {}
}
