/*
 * Shows and edits notification settings per system for one channel, email or push, chosen by the
 * isEmail navigation argument. onCreate subscribes to the view models and the user service, then
 * loads either the active service partner (pro app) or the user profile, plus the system list.
 * Incoming partner or profile data goes through showChannel, which derives isDisable, checks the
 * toggle and re-renders the adapter. Toggle presses and adapter item selections send updates for
 * only the shown channel, while the other channel's flag is carried over unchanged. When there is
 * no network, a NO_NETWORK event is posted, which shows an error and navigates back.
 */
package com.welmevik.appsettings.profilesettings.notifications.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.databinding.FragmentNotificationSystemsBinding
import com.welmevik.appsettings.profilesettings.notifications.props.NotificationSystemProps
import com.welmevik.appsettings.profilesettings.notifications.props.ServicePartnerProps
import com.welmevik.appsettings.profilesettings.notifications.repository.NotificationSystemRepositoryState
import com.welmevik.appsettings.profilesettings.notifications.view.NotificationSystemAdapter
import com.welmevik.appsettings.profilesettings.notifications.viewmodel.NotificationSystemsViewModel
import com.welmevik.appsettings.viewmodel.AppSettingsViewModel
import com.welmevik.core.utils.IButtonListener
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.user.IUserService
import com.welmevik.core.utils.services.user.UserProfileProps
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.network.model.request.ProUserNotificationRequest
import com.welmevik.network.model.request.ProUserNotificationSettingRequest
import com.welmevik.network.model.request.UserProfileRequest
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.generic.instance
import org.kodein.di.android.x.kodein

internal class NotificationSystemsFragment : Fragment(), KodeinAware,
    IButtonListener {

    override val kodein by kodein()

    /**
     * The context is fixed to AnyKodeinContext, so instance() lookups here are not scoped to this
     * fragment.
     */
    override val kodeinContext: KodeinContext<*> = AnyKodeinContext

    /**
     * Both view models are scoped to the activity, so their state outlives this fragment and is
     * shared with other screens.
     */
    val notificationSystemViewModel: NotificationSystemsViewModel by activityViewModels { direct.instance() }

    val viewModel: AppSettingsViewModel by activityViewModels { direct.instance() }

    /**
     * Assigned in onCreateView. showChannel writes to it, which works only because LiveData
     * delivers to observers once the fragment is started, after the view exists.
     */
    lateinit var binding: FragmentNotificationSystemsBinding

    private val userManager: IUserManager by instance()

    private val servicePartnerManager: IPartnerPrefManager by instance()

    private val userService: IUserService by instance()

    /**
     * Stays false, meaning the push screen, when the fragment has no arguments.
     */
    private var isEmailSetting = false

    /**
     * True when the shown channel is off. The toggle is checked in that state, and the adapter
     * receives the flag with each update.
     */
    private var isDisable = false

    /**
     * Holds the last list, so showChannel and the toggle listener can re-render it with a new
     * isDisable without fetching again.
     */
    private var systemList = arrayListOf<NotificationSystemProps>()


    /**
     * The lazy block reads isEmailSetting on first access. This happens in onCreateView or in an
     * observer, both after onCreate has set the flag, so the adapter gets the right channel.
     */
    private val systemsAdapter: NotificationSystemAdapter by lazy {
        NotificationSystemAdapter(this, isEmailSetting)
    }

    /**
     * Each new list is passed to the adapter together with the current isDisable, so hidden or
     * shown rows stay in step with the toggle.
     */
    private val systemListObserver = Observer<List<NotificationSystemProps>> {
        systemList = it as ArrayList<NotificationSystemProps>
        systemsAdapter.updateUI(isDisable, systemList)
    }

    /**
     * Only the non-pro path fetches the profile, but the observer is registered in both paths.
     */
    private val userProfileObserver = Observer<UserProfileProps> {
        showChannel(it.emailNotifications, it.pushNotifications)
    }

    // Observed so the latest value is available to the toggle listener, and so the toggle and the
    // list follow the partner's flag for the channel this screen shows.
    private val servicePartnerObserver = Observer<ServicePartnerProps> {
        showChannel(it.emailNotifications, it.pushNotifications)
    }

    /** A checked toggle and hidden rows show the channel this screen shows as disabled. */
    private fun showChannel(emailNotifications: Boolean, pushNotifications: Boolean) {
        // For example, on the email screen with emailNotifications = false, isDisable becomes
        // true. The toggle is checked and the rows are rendered as disabled.
        isDisable = !(if (isEmailSetting)
            emailNotifications
        else
            pushNotifications)

        binding.detailsToggleButton.isChecked = isDisable

        systemsAdapter.updateUI(isDisable, systemList)
    }

    private val notificationStateObserver = Observer<Event<NotificationSystemRepositoryState?>> {
        // Only NO_NETWORK and ERROR give feedback. Any other state, including null content, is
        // ignored.
        when (it.contentIfNotHandled) {
            NotificationSystemRepositoryState.NO_NETWORK -> {
                context?.let { context ->
                    context.showError(
                        getString(R.string.check_internet_connection)
                    ) {
                        // Closing the screen after a connection error avoids leaving a screen up
                        // whose data could not be loaded.
                        activity?.onBackPressedDispatcher?.onBackPressed()
                    }
                }
            }
            NotificationSystemRepositoryState.ERROR -> {
                context?.let { context ->
                    context.showError(getString(R.string.common_error))
                }

            }
            else -> {
                // Do Nothing
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // requireArguments is called only inside the null check, so it cannot fail here.
            val safeArgs = NotificationSystemsFragmentArgs.fromBundle(requireArguments())
            isEmailSetting = safeArgs.isEmail
        }
        notificationSystemViewModel.systemList.observe(this, systemListObserver)
        userService.userProfile.observe(this, userProfileObserver)
        notificationSystemViewModel.servicePartner.observe(this, servicePartnerObserver)
        notificationSystemViewModel.viewModelStates.observe(this, notificationStateObserver)
        if (userManager.isProApp) {
            val proUserId = userManager.userId
            val servicePartnerId = servicePartnerManager.servicePartnerId
            // For the pro app, the partner is loaded only with a connection. Otherwise the
            // NO_NETWORK event goes to notificationStateObserver.
            if (!notificationSystemViewModel.connectionService.isNetworkAvailable) {
                notificationSystemViewModel.viewModelStates.value =
                    Event(NotificationSystemRepositoryState.NO_NETWORK)
            } else {
                notificationSystemViewModel.repository.fetchActiveServicePartner(
                    proUserId, servicePartnerId
                )
            }
        } else {
            userService.fetchUserProfile()
        }
        // The system list is fetched in both paths, after the channel data request.
        notificationSystemViewModel.fetchSystems()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_notification_systems, container, false
        )
        // Lets data-bound expressions in the layout observe LiveData for the fragment's lifecycle.
        binding.lifecycleOwner = this

        binding.notificationSystemRecycler.apply {
            adapter = systemsAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
        // The same layout serves both channels, so the label and the shared toolbar title are set
        // from isEmailSetting.
        if (isEmailSetting) {
            binding.NotificationSettingLabel.text =
                getString(R.string.app_settings_notification_email_title)
            viewModel.toolbarTitle.value = getString(R.string.app_settings_mail_notifications)
        } else {
            binding.NotificationSettingLabel.text =
                getString(R.string.app_settings_notification_push_title)
            viewModel.toolbarTitle.value = getString(R.string.app_settings_push_notifications)
        }

        // isPressed filters out changes made in code, such as isChecked set in showChannel, so
        // loading data never sends an update back.
        binding.detailsToggleButton.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                isDisable = isChecked
                // The list is re-rendered at once, before any request is sent or confirmed.
                systemsAdapter.updateUI(isDisable, systemList)

                if (userManager.isProApp) {
                    // If the service partner has not loaded yet, no request is sent, even though
                    // the list was already re-rendered.
                    notificationSystemViewModel.servicePartner.value?.let {
                        val userId = userManager.userId
                        // Example: on the email screen, checking the toggle gives isDisable =
                        // true, so email is sent as false. The partner's push and regular flags
                        // are sent unchanged.
                        val request = ProUserNotificationRequest(
                            if (isEmailSetting) !isDisable else it.emailNotifications,
                            if (isEmailSetting) it.pushNotifications else !isDisable,
                            it.regularNotifications
                        )
                        if (!notificationSystemViewModel.connectionService.isNetworkAvailable) {
                            notificationSystemViewModel.viewModelStates.value =
                                Event(NotificationSystemRepositoryState.NO_NETWORK)
                        } else {
                            notificationSystemViewModel.repository.setProUserNotificationSetting(
                                userId, request
                            )
                        }
                    }
                } else {
                    // If no profile has loaded, the press changes only the local list and
                    // isDisable.
                    val user = userService.userProfile.value ?: return@setOnCheckedChangeListener
                    // The profile update replaces the whole profile, so every field is copied from
                    // the current value and only the notification flag for this screen takes
                    // !isChecked, as a checked toggle disables the channel.
                    userService.updateUserProfile(
                        UserProfileRequest(
                            fullName = user.fullName,
                            addressId = user.addressId,
                            tzId = user.tzID,
                            vatNumber = user.vatNumber,
                            acceptedAgreement = user.acceptedAgreement,
                            acceptedPrivacyPolicy = user.acceptedPrivacyPolicy,
                            preferredLanguage = user.preferredLanguage,
                            emailNotifications = if (isEmailSetting) !isChecked else user.emailNotifications,
                            pushNotifications = if (isEmailSetting) user.pushNotifications else !isChecked,
                            unitSystem = user.systemUnit
                        )
                    )
                }
            }
        }
        return binding.root
    }

    /**
     * Called by the adapter for one system group. isSelected is the new value for this screen's
     * channel, and the other two flags are the group's current values for email and push.
     */
    override fun onNotificationSystemItemSelected(
        groupId: String,
        isSelected: Boolean,
        isEmailNotificationEnabled: Boolean,
        isPushNotificationSelected: Boolean
    ) {

        if (userManager.isProApp) {
            if (isEmailSetting) {
                // The pro path sends both channels at once, taking this screen's channel from
                // isSelected. No network check is made in this method before the view model call.
                notificationSystemViewModel.sendProSystemNotificationSetting(
                    groupId,
                    ProUserNotificationSettingRequest(
                        notifyByEmail = isSelected,
                        notifyByPush = isPushNotificationSelected

                    )
                )
            } else {
                notificationSystemViewModel.sendProSystemNotificationSetting(
                    groupId,
                    ProUserNotificationSettingRequest(
                        notifyByEmail = isEmailNotificationEnabled,
                        notifyByPush = isSelected
                    )
                )
            }
        } else {
            // The non-pro path sends only the shown channel's flag. It first checks the network
            // the same way as onCreate does.
            if (isEmailSetting) {
                if (!notificationSystemViewModel.connectionService.isNetworkAvailable) {
                    notificationSystemViewModel.viewModelStates.value =
                        Event(NotificationSystemRepositoryState.NO_NETWORK)
                } else {
                    notificationSystemViewModel.repository.updateAllSystemEmailNotificationSetting(
                        groupId,
                        isSelected
                    )
                }
            } else {
                if (!notificationSystemViewModel.connectionService.isNetworkAvailable) {
                    notificationSystemViewModel.viewModelStates.value =
                        Event(NotificationSystemRepositoryState.NO_NETWORK)
                } else {
                    notificationSystemViewModel.repository.updateAllSystemPushNotificationSetting(
                        groupId,
                        isSelected
                    )
                }
            }
        }
    }

    /**
     * Both IButtonListener callbacks are left empty, so button confirmations have no effect on
     * this screen.
     */
    override fun onPositiveClick() {
    }

    override fun onCancelClick() {
    }
}
