/*
 * Shows the details of one notification through a data-bound layout that is driven by a
 * fragment-scoped view model. onCreate subscribes to the view model's notification item and its
 * one-shot action events. onCreateView then copies ids from the navigation arguments into the view
 * model and starts repository fetches. If the network is down, it sets a no-network state instead.
 * Fetched items come back through notificationObserver, and actions turn into messages, visibility
 * updates or navigation. After a reset, the activity-scoped NotificationsViewModel is changed so
 * its active list no longer holds that alarm.
 */
package com.welmevik.notifications.notificationdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.showError
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.core.utils.ui.showToast
import com.welmevik.notifications.databinding.FragmentNotificationDetailsBinding
import com.welmevik.notifications.notificationdetails.repository.NotificationDetailsRepositoryState
import com.welmevik.notifications.notificationdetails.viewmodel.NotificationDetailsViewModel
import com.welmevik.notifications.notificationdetails.viewmodel.NotificationDetailsViewModelEvent
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.INotificationsRouter
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import com.welmevik.pro.R
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.KodeinContext
import org.kodein.di.direct
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class NotificationDetailsFragment :
    Fragment(),
    KodeinAware {

    lateinit var item: NotificationItem

    lateinit var systemType: SystemType

    lateinit var binding: FragmentNotificationDetailsBinding

    private val notificationViewModel: NotificationsViewModel by lazy {
        // Scoped to the activity, so fragments of the same activity share this instance.
        // activity!! throws if the fragment is detached when this is first read.
        ViewModelProvider(activity!!, direct.instance()).get(NotificationsViewModel::class.java)
    }

    val viewModel: NotificationDetailsViewModel by lazy {
        // Scoped to this fragment, using a factory that Kodein provides.
        ViewModelProvider(this, direct.instance()).get(NotificationDetailsViewModel::class.java)
    }

    override val kodein: Kodein by kodein()

    override val kodeinContext: KodeinContext<*>
        get() = AnyKodeinContext

    private val accessChecker: IAccessChecker by instance()

    private val notificationRouter: INotificationsRouter by instance()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // These observers are registered before onCreateView creates the binding, so
        // notificationObserver checks whether binding is initialized before it writes to it.
        viewModel.notificationItem.observe(this, notificationObserver)
        viewModel.actionObservable.observe(this, actionObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_notification_details, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        // If arguments is null, nothing here runs and item stays uninitialized, so reading
        // item.deviceId further down throws UninitializedPropertyAccessException.
        arguments?.let {
            item = NotificationDetailsFragmentArgs.fromBundle(it).notification
            systemType = NotificationDetailsFragmentArgs.fromBundle(it).systemType
            val args = NotificationDetailsFragmentArgs.fromBundle(it)
            val deviceId = item.deviceId
            val alarmId = item.alarmId
            val notificationId = item.notificationId

            viewModel.deviceId = deviceId
            viewModel.notificationId = notificationId
            viewModel.alarmId = alarmId
            viewModel.systemType = systemType

            // Alarm details are fetched by device id and notification id only for cloud systems in
            // the push notification flow. The result reaches this fragment later through
            // notificationItem and ACTION_ALARM_DETAIL_FETCHED.
            if (systemType == SystemType.CLOUD && args.isInPushNotificationFlow) {
                if (!viewModel.connectionService.isNetworkAvailable()) {
                    viewModel.mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
                } else {
                    viewModel.repository.fetchAlarmDetails(viewModel.deviceId, viewModel.notificationId)
                }
            }

            // Outside the push flow, the argument item is bound and both visibilities are computed
            // from it right away. In the push flow, they are computed only after
            // ACTION_ALARM_DETAIL_FETCHED.
            if (!args.isInPushNotificationFlow) {
                binding.item = item
                viewModel.setAidModeVisibility(accessChecker, item)
                viewModel.setResetAlarmVisibility(accessChecker, item)
            }
        }
        // This runs on every path, so the aid mode fetch happens in both flows. With no network on
        // the cloud push path, mNetworkState is set to NO_NETWORK a second time.
        val deviceId = item.deviceId
        if (!viewModel.connectionService.isNetworkAvailable()) {
            viewModel.mNetworkState.value = NotificationDetailsRepositoryState.NO_NETWORK
        } else {
            viewModel.repository.fetchDeviceAidMode(deviceId, systemType)
        }
        // This binds the argument item in the push flow too, so it shows until
        // notificationObserver replaces it with the fetched notification.
        binding.item = item
        return binding.root
    }

    /**
     * Replaces item with the latest notification from the view model, so later reads, such as the
     * alarmId filter after a reset, use the fetched values.
     */
    private val notificationObserver = Observer<NotificationItem> { notification ->
        item = notification
        if (::binding.isInitialized) {
            binding.item = notification
        }
    }

    /**
     * Each event is read through contentIfNotHandled. The context?.let guards skip the messages
     * when the fragment has no context.
     */
    private val actionObserver = Observer<Event<NotificationDetailsViewModelEvent>> { event ->
        event?.let { notificationViewModelEvent ->
            notificationViewModelEvent.contentIfNotHandled?.let { notificationEvent ->
                when (notificationEvent) {
                    NotificationDetailsViewModelEvent.ACTION_NO_ACCESS -> {
                        context?.let {
                            it.showInfo(getString(R.string.common_no_access_message))
                        }
                    }
                    NotificationDetailsViewModelEvent.ACTION_NO_NETWORK -> {
                        context?.let {
                            it.showError(getString(R.string.check_internet_connection))
                        }
                    }
                    NotificationDetailsViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG -> {
                        context?.let { it.showError(getString(R.string.common_error)) }
                    }
                    NotificationDetailsViewModelEvent.ACTION_ALARM_DETAIL_FETCHED -> {
                        viewModel.setAidModeVisibilityForNotification(accessChecker)
                        viewModel.setResetAlarmVisibilityForNotification(accessChecker)
                    }
                    // The filter keeps every active notification whose alarmId differs from
                    // item.alarmId. For example, alarm ids 3, 5, 3 after resetting alarm 3 leave
                    // only 5. If activeNotifications holds null, mActiveNotification is set to
                    // null.
                    NotificationDetailsViewModelEvent.ACTION_EXIT_NOTIFICATION_DETAILS_AFTER_RESET -> {
                        notificationRouter.navigateUp()
                        showToast(
                            getString(R.string.notification_details_notification_alarm_reset_successful)
                        )
                        // Drop the reset alarm from the active notifications
                        notificationViewModel.mActiveNotification.value =
                            notificationViewModel.activeNotifications.value?.filter { it.alarmId != item.alarmId }
                    }
                    else -> {
                    }
                }
            }
        }
    }
}
