/*
 * Shows the inbox list of notifications for one system type, local or cloud, in a RecyclerView fed
 * by an activity-scoped NotificationsViewModel. onCreate resolves the type, may start a group-wide
 * load and registers observers on view-model and group-manager LiveData; onCreateView wires the
 * list, swipe handling, cloud-only paging and pull-to-refresh. Requests go out through the view
 * model and results return through activeNotifications, which is filtered and passed to the
 * adapter, and viewModelState, which makes the adapter show the rows, an error or an empty
 * message. The paging callback and the observers share isLoading, currentPageNumber and
 * totalAlarmCounts, and the list and state observers act only while selectedTab is 0.
 */
package com.welmevik.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.notifications.databinding.FragmentInboxNotificationsBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.PaginationScrollListener
import com.welmevik.notifications.utils.swipe.NotificationsSwipeCallback
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import com.welmevik.notifications.viewmodel.NotificationsViewModelEvent
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class InboxFragment : Fragment(), KodeinAware {

    companion object {
        /**
         * The enum name goes in under "systemType"; onCreate maps "LOCAL" back to LOCAL and any
         * other value, including a missing one, to CLOUD.
         */
        fun newInstance(systemType: SystemType) = InboxFragment().apply {
            arguments = Bundle().apply { putString("systemType", systemType.name) }
        }
    }

    override val kodein by kodein()

    /**
     * Scoped to the activity, so fragments of the same activity share one instance and its
     * LiveData; activity!! throws if this runs before the fragment is attached.
     */
    private val viewModel by lazy {
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>())
            .get(NotificationsViewModel::class.java)
    }
    private val groupManager by instance<IGroupPrefManager>()
    private val accessManager by instance<IAccessManager>()
    private val demoAccessChecker by instance<IAccessChecker>()
    /**
     * Holds the last filtered list so SHOW_SUCCESS_MESSAGE can refill the adapter from it.
     */
    private var inboxNotificationList: ArrayList<NotificationItem>? = null
    private var isLoading: Boolean = false
    /**
     * One-based page of cloud results; reset to 1 on refresh and on a device change, and advanced
     * only by loadMoreItems.
     */
    private var currentPageNumber = 1
    private var totalAlarmCounts = 0
    private var swipeCallback: NotificationsSwipeCallback? = null

    /**
     * Lazy because it reads type, which is only set in onCreate; the first access is the
     * swipe-callback setup there, after type is assigned.
     */
    private val notificationsAdapter: NotificationsPageAdapter by lazy {
        NotificationsPageAdapter(viewModel, type)
    }
    private lateinit var groupId: String
    private lateinit var type: SystemType

    inner class PagingCallback(private val layoutManager: LinearLayoutManager) :
        PaginationScrollListener(
            layoutManager
        ) {
        /**
         * Paging stops once the adapter holds exactly as many rows (besides its header) as the
         * latest total from totalActiveAlarms; it stays 0 until that total arrives.
         */
        override fun isLastPage(): Boolean {
            return layoutManager.itemCount - 1 == totalAlarmCounts
        }

        override fun isLoading(): Boolean {
            return this@InboxFragment.isLoading
        }

        override fun loadMoreItems() {
            val deviceId = groupManager.deviceId.value

            // Set before the request so the scroll listener stops asking for more until
            // inboxListObserver clears it on the next list delivery.
            isLoading = true
            deviceId?.let {
                viewModel.fetchActiveNotifications(
                    it,
                    type,
                    ++currentPageNumber
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        type = when (requireArguments().getString("systemType")) {
            SystemType.LOCAL.name -> SystemType.LOCAL
            else -> SystemType.CLOUD
        }

        // An empty string stands for no group.
        groupId = groupManager.groupId.value?.content ?: ""
        val deviceId = groupManager.deviceId.value

        // No device selected: load the notifications of the whole group
        if (deviceId.isNullOrEmpty()) {
            // The callback runs only when the demo-user check grants viewing messages; no denial
            // handler is passed.
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.MESSAGES,
                FeatureAccessType.ACCESS_VIEW_CONTENT,
                {
                    viewModel.fetchAllNotificationsWithPaging(groupId, type, 1, false)
                },
                null
            )
        }

        // Decided once, from the online state at creation: offline means no ItemTouchHelper is
        // attached in onCreateView, and canEditObserver has no callback to update.
        swipeCallback =
            if (groupManager.online.value == true) NotificationsSwipeCallback(
                notificationsAdapter,
                type
            )
            else null


        // Observers are tied to the fragment's lifecycle, not the view's, so they survive view
        // recreation and deliver each LiveData's current value when the fragment starts.
        viewModel.totalActiveAlarms.observe(this, alarmCountObserver)
        viewModel.activeNotifications.observe(this, inboxListObserver)
        groupManager.deviceId.observe(this, deviceIdObserver)
        accessManager.canEditProducts.observe(this, canEditObserver)
        viewModel.viewModelState.observe(this, notificationRepositoryStateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_inbox_notifications,
            container,
            false
        ) as FragmentInboxNotificationsBinding
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val layoutManager = LinearLayoutManager(requireContext())
        binding.notificationsRecyclerView.layoutManager = layoutManager
        binding.notificationsRecyclerView.adapter = notificationsAdapter
        binding.notificationsRecyclerView.setHasFixedSize(true)
        val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        binding.notificationsRecyclerView.addItemDecoration(dividerItemDecoration)
        swipeCallback?.let {
            ItemTouchHelper(it)
                .attachToRecyclerView(binding.notificationsRecyclerView)
        }

        // Only cloud lists page on scroll; local ones come from a single page-1 group request.
        if (type == SystemType.CLOUD) {
            binding.notificationsRecyclerView.addOnScrollListener(
                PagingCallback(binding.notificationsRecyclerView.layoutManager as LinearLayoutManager)
            )
        }

        demoAccessChecker.checkFeaturePermission(
            DemoUserFeatureAccess.MESSAGES,
            FeatureAccessType.ACCESS_VIEW_CONTENT,
            {
                // Without viewing permission no refresh listener is set, so pulling to refresh
                // triggers nothing.
                binding.swipeRefreshLayout.setOnRefreshListener {
                    currentPageNumber = 1
                    fetchNotifications()
                }
            },
            null
        )
        return binding.root
    }

    private fun fetchNotifications() {
        val deviceId = groupManager.deviceId.value
        // A cloud list with a device reloads the current page, e.g. after scrolling to page 3 it
        // requests page 3 again; every other case reloads page 1 for the whole group.
        if (!deviceId.isNullOrEmpty() && type == SystemType.CLOUD)
            viewModel.fetchActiveNotifications(deviceId, type, currentPageNumber)
        else
            viewModel.fetchAllNotificationsWithPaging(groupId, type, 1, false)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, including the first, so with a device already selected it can
        // coincide with deviceIdObserver's first delivery.
        fetchNotifications()
    }

    private val deviceIdObserver = Observer<String> {
        // Local lists ignore device changes; they stay on group-wide loads.
        if (type == SystemType.CLOUD) {
            demoAccessChecker.checkFeaturePermission(
                DemoUserFeatureAccess.MESSAGES,
                FeatureAccessType.ACCESS_VIEW_CONTENT,
                {
                    currentPageNumber = 1
                    viewModel.fetchActiveNotifications(it, type, currentPageNumber)
                },
                null
            )
        }
    }

    private val canEditObserver = Observer<Boolean> {
        // The adapter still receives the flag when no swipe callback exists.
        swipeCallback?.swipeable = it
        notificationsAdapter.canEdit = it
    }

    private val inboxListObserver = Observer<List<NotificationItem>?> {
        // Cleared on every delivery, even when another tab is selected and the list is not
        // applied.
        isLoading = false
        if (viewModel.selectedTab.value == 0) {
            // Drops archived items and those with severity 3; a null list stays null and is passed
            // on as null.
            inboxNotificationList = it?.filter {
                !it.archived &&
                        it.severity != 3
            } as ArrayList<NotificationItem>?
            notificationsAdapter.updateUI(currentPageNumber, inboxNotificationList)
        }
    }

    private val alarmCountObserver = Observer<Int> {
        // Feeds isLastPage; until the first value arrives it stays 0.
        totalAlarmCounts = it
    }

    private val notificationRepositoryStateObserver = Observer<NotificationsViewModelEvent> {
        if (viewModel.selectedTab.value == 0) {
            when (it) {
                // Empties the adapter and shows the load error through the adapter's viewBinding,
                // which may be null, leaving the text unchanged.
                NotificationsViewModelEvent.SHOW_ERROR_MESSAGE -> {
                    with(notificationsAdapter) {
                        notificationList.clear()
                        notifyDataSetChanged()
                        viewBinding?.errorText?.text = getString(R.string.error_loading_notifications)
                        viewBinding?.errorText?.visibility = View.VISIBLE
                    }
                }

                NotificationsViewModelEvent.SHOW_SUCCESS_MESSAGE -> {
                    with(notificationsAdapter) {
                        // Replaces the rows with the last filtered list; if no list has arrived
                        // yet the adapter is left empty.
                        notificationList.clear()
                        viewBinding?.errorText?.visibility = View.GONE
                        inboxNotificationList?.let {
                            this.notificationList.addAll(it)
                        }
                        notifyDataSetChanged()
                    }
                }

                NotificationsViewModelEvent.SHOW_NO_NOTIFICATION_FOUND -> {
                    // Unlike the error case, existing rows are not cleared; only the empty-list
                    // text is shown.
                    notificationsAdapter.viewBinding?.errorText?.text =
                        getString(R.string.no_notifications)
                    notificationsAdapter.viewBinding?.errorText?.visibility = View.VISIBLE
                }

                else -> {}
            }
        }
    }
}
