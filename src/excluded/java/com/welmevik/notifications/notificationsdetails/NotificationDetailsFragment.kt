/*
 * Shows one notification's details and lets the user act on it, such as resetting its alarm.
 * onCreate subscribes to two streams from a fragment-scoped details view model. One replaces the
 * displayed item; the other delivers one-shot action events that become navigation, messages or
 * visibility updates. onCreateView inflates the data-bound layout, reads the item, system type and
 * push-flow flag from the navigation arguments, and copies the identifiers into the view model. It
 * then starts repository fetches chosen by system type and network availability.
 */
package com.welmevik.notifications.notificationsdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.messaging.FcmExecutors
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.demouser.IAccessChecker
import com.welmevik.notifications.NotificationItem
import com.welmevik.notifications.NotificationsViewModel
import com.welmevik.notifications.R
import com.welmevik.notifications.databinding.FragmentNotificationDetailsBinding
import navigation.INavControllerRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class NotificationDetailsFragment : Fragment(), KodeinAware {

    override val kodein by kodein()

    // Scoped to the hosting activity, so the notifications list sees the changes
    private val notificationViewModel: NotificationsViewModel by lazy {
        // activity!! requires the fragment to be attached when this lazy value is first read,
        // which here happens only while handling RESET_ALARM.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(NotificationsViewModel::class.java)
    }

    private val viewModel: NotificationsDetailsViewModel by lazy {
        // Fragment-scoped, so its state lives only as long as this fragment, unlike the shared
        // list model above.
        ViewModelProvider(this, direct.instance<ViewModelProvider.Factory>())
            .get(NotificationsDetailsViewModel::class.java)
    }
    private val accessChecker by instance<IAccessChecker>()
    private val router by instance<INavControllerRouter>()

    private lateinit var item: NotificationItem
    private lateinit var binding: FragmentNotificationDetailsBinding
    private lateinit var systemType: SystemType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as owner rather than its view, so these observers stay
        // active across view re-creation until the fragment is destroyed.
        viewModel.onNotificationAvailability().observe(this, notificationObserver)
        viewModel.actionObservable.observe(this, Observer { event ->
            event.getContentIfNotHandled()?.let { state ->
                when (state) {
                    NotificationsViewModelState.RESET_ALARM -> {
                        router.navigateUp()
                        FcmExecutors.showToast(this, getString(R.string.notification_details_notification_alarm_reset_successful))
                        // Removing the item from the activity-scoped model updates the list screen
                        // that navigateUp returns to.
                        notificationViewModel.removeActiveNotification(item)
                    }
                    NotificationsViewModelState.CHECK_DELETED_DEVICES -> {
                        context?.let {
                            FcmExecutors.showError(it, getString(R.string.common_error))
                        }
                    }
                    NotificationsViewModelState.INVALID_REFRESH_TOKEN -> {
                        context?.let {
                            FcmExecutors.showError(it, getString(R.string.check_internet_connection))
                        }
                    }
                    NotificationsViewModelState.ACCESS_DENIED -> {
                        context?.let {
                            FcmExecutors.showInfo(it, getString(R.string.common_no_access_message))
                        }
                    }
                    NotificationsViewModelState.AID_MODE -> {
                        // In this case both visibilities are derived by the view model itself,
                        // without passing the argument item as the list flow does.
                        viewModel.setAidModeVisibilityForNotification(accessChecker)

                        viewModel.setResetAlarmVisibilityForNotification(accessChecker)
                    }
                }
            }
        })
    }


    /**
     * The check avoids touching the lateinit binding before onCreateView has assigned it; the
     * stored item is still bound later.
     */
    private val notificationObserver = Observer<NotificationItem> { notification ->
        item = notification
        if (::binding.isInitialized)
            binding.item = item
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_notification_details,
            container,
            false)
        // Needed so LiveData used in layout expressions refreshes the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        var isFromPushNotification = false
        arguments?.let {
            item = NotificationDetailsFragmentArgs.fromBundle(it).notification
            systemType = NotificationDetailsFragmentArgs.fromBundle(it).systemType
            isFromPushNotification = NotificationDetailsFragmentArgs.fromBundle(it).isInPushNotificationFlow

            val deviceId: String? = item.deviceId
            val aId: String? = item.alarmId
            val nId: String? = item.notificationId

            viewModel.apply {
                this.deviceId = deviceId
                notificationId = nId
                alarmId = aId
                this.systemType = this@NotificationDetailsFragment.systemType
            }
            // Only cloud notifications opened from a push fetch full alarm details. Without
            // network, NO_NETWORK is posted to the network state instead of fetching.
            if (systemType == SystemType.CLOUD && isFromPushNotification) {
                if (!viewModel.connectionService.isNetworkAvailable()) {
                    viewModel.onNetworkState().value = NotificationDetailsRepositoryState.NO_NETWORK
                } else viewModel.repository.fetchAlarmDetails(viewModel.deviceId,
                    viewModel.notificationId)
            }

            // Items opened from the list already carry full data, so visibilities are set at once.
            // In the push flow they are set when the AID_MODE event arrives.
            if (!isFromPushNotification) {
                binding.item = item
                viewModel.setAidModeVisibility(accessChecker, item)

                viewModel.setResetAlarmVisibility(accessChecker, item)

            }
        }
        val deviceId1 = item.deviceId
        // Aid mode is fetched for every system type. LOCAL queries the device without a network
        // check; any other type needs network, otherwise NO_NETWORK is posted.
        if (systemType == SystemType.LOCAL) {
            viewModel.repository.fetchLocalDeviceAidMode(deviceId1)
        } else {
            if (!viewModel.connectionService.isNetworkAvailable()) {
                viewModel.onNetworkState().value = NotificationDetailsRepositoryState.NO_NETWORK
            } else viewModel.repository.fetchDeviceAidMode(deviceId1)
        }
        // Binds unconditionally so the argument item is shown in the push flow too, until the
        // observer replaces it.
        binding.item = item
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
