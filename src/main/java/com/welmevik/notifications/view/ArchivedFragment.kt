/*
 * Shows archived notifications for one system type in a paged list. onCreate reads the type
 * argument, resolves the group id and registers five observers whose classId 0 routes them back to
 * this fragment; they fill the adapter, store the alarm total and react to device id changes.
 * Fetches go through the activity-wide NotificationsViewModel: on creation only when no device id
 * is set, on every resume, on swipe refresh and, for cloud systems, when the scroll listener asks
 * for another page. currentPageNumber, isLoading and totalAlarmCounts are state shared by the
 * fragment, its observers and PagingCallback.
 */
package com.welmevik.notifications.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.manager.feature.demouser.DemoUserFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.core.utils.manager.feature.demouser.IAccessChecker
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.notifications.databinding.FragmentArchivedNotificationsBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.PaginationScrollListener
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import com.welmevik.pro.R
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ArchivedFragment : Fragment(), KodeinAware {
    companion object {
        /**
         * The type is stored by enum name under "systemType" and onCreate maps it back, so without
         * newInstance requireArguments throws.
         */
        fun newInstance(systemType: SystemType) = ArchivedFragment().apply {
            arguments = android.os.Bundle().apply { putString("systemType", systemType.name) }
        }
    }

    override val kodein by kodein()
    /**
     * Server total set by AlarmCountObserver; PagingCallback compares it with the loaded count to
     * stop paging.
     */
    var totalAlarmCounts = 0
    /**
     * Last archived list built by ArchivedListObserver; RepositoryStateObserver copies it into the
     * adapter on a success event.
     */
    var archivedNotificationList: ArrayList<NotificationItem>? = null

    // Shared with the hosting activity so all notification tabs use the same view model.
    val viewModel: NotificationsViewModel by lazy {
        // activity!! throws if this is first read before the fragment is attached, so first access
        // must come at or after onCreate.
        ViewModelProvider(activity!!, direct.instance<ViewModelProvider.Factory>()).get(NotificationsViewModel::class.java)
    }
    /**
     * Set when a further page is requested and cleared by ArchivedListObserver on the next list,
     * so the scroll listener does not request pages twice.
     */
    var isLoading = false
    private val groupManager: IGroupPrefManager by instance()
    private val accessManager: IAccessManager by instance()

    val demoAccessChecker: IAccessChecker by instance()

    lateinit var groupId: String
    lateinit var type: SystemType
    /**
     * 1-based page index; reset to 1 on refresh and on device change, and pre-incremented for each
     * further page.
     */
    var currentPageNumber = 1
    /**
     * Lazy because type is only set in onCreate; touching the adapter earlier throws
     * UninitializedPropertyAccessException.
     */
    val notificationsAdapter by lazy { NotificationsPageAdapter(viewModel, type) }
    /**
     * classId 0 selects the ArchivedFragment branch in each of these observers.
     */
    private val archivedListObserver = ArchivedListObserver(this, 0)
    private val alarmCountObserver = AlarmCountObserver(this, 0)
    private val deviceIdObserver = DeviceIdObserver(this, 0)
    private val canEditObserver = CanEditObserver(this, 0)
    private val notificationRepositoryStateObserver = RepositoryStateObserver(this, 0)

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // Any name other than LOCAL, including a missing argument, falls back to CLOUD.
        type = when (requireArguments().getString("systemType")) {
            SystemType.LOCAL.name -> SystemType.LOCAL
            else -> SystemType.CLOUD
        }
        // An unset group id becomes an empty string.
        groupId = groupManager.groupId.value?.content ?: ""

        // Without a device id, the first page is loaded by group id, and only when the demo access
        // check allows viewing messages.
        if (groupManager.deviceId.value.isNullOrEmpty()) demoAccessChecker.checkFeaturePermission(
            featureAccess = DemoUserFeatureAccess.MESSAGES,
            accessType = FeatureAccessType.ACCESS_VIEW_CONTENT,
            onAllowed = {
                viewModel.fetchAllNotificationsWithPaging(
                    groupId,
                    type,
                    pageNumber = 1
                )
            }, null
        )

        // These observers are bound to the fragment lifecycle, so they fire only while it is at
        // least started and are removed when it is destroyed.
        groupManager.deviceId.observe(this, deviceIdObserver)
        viewModel.allNotifications.observe(this, archivedListObserver)
        viewModel.totalAlarms.observe(this, alarmCountObserver)
        accessManager.canEditProducts.observe(this, canEditObserver)
        viewModel.viewModelState.observe(this, notificationRepositoryStateObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: android.os.Bundle?
    ): View? {
        val binding: FragmentArchivedNotificationsBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_archived_notifications,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.notificationsRecyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = notificationsAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            if (type == SystemType.CLOUD) {
                // Only cloud systems page further; local lists load a single page by group.
                addOnScrollListener(PagingCallback(layoutManager as LinearLayoutManager))
            }
        }
        // The refresh listener is set only when access is allowed; otherwise swiping triggers no
        // fetch.
        demoAccessChecker.checkFeaturePermission(
            featureAccess = DemoUserFeatureAccess.MESSAGES,
            accessType = FeatureAccessType.ACCESS_VIEW_CONTENT,
            onAllowed = {
                binding.swipeRefreshLayout.setOnRefreshListener {
                    currentPageNumber = 1
                    fetchNotifications()
                }
            }, null
        )

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads on each resume, so returning to the tab refreshes the current page.
        fetchNotifications()
    }

    /**
     * Cloud systems with a device id fetch currentPageNumber by device; every other case fetches
     * page 1 by group id. For example, a local system whose device id is set still fetches by
     * group.
     */
    fun fetchNotifications(
    ) {
        val deviceId = groupManager.deviceId.value
        if (!deviceId.isNullOrEmpty() && type == SystemType.CLOUD) {
            viewModel.fetchAllNotificationsWithPaging(deviceId, type, currentPageNumber)
        } else {
            viewModel.fetchAllNotificationsWithPaging(groupId, type, pageNumber = 1)
        }
    }

    inner class PagingCallback(private val layoutManager: LinearLayoutManager) :
        PaginationScrollListener(layoutManager) {

        override fun loadMoreItems() {
            val deviceId = groupManager.deviceId.value
            isLoading = true
            // Nothing is requested while the device id is null. The page number is advanced before
            // the call, so after page 1 the request is for page 2.
            deviceId?.let { viewModel.fetchAllNotificationsWithPaging(it, type, ++currentPageNumber) }
        }

        override fun isLastPage(): Boolean {
            // Paging stops once the adapter holds exactly the server's total besides its header
            // row. For example, 40 of 40 loaded means no further requests.
            return layoutManager.itemCount - 1 == totalAlarmCounts
        }

        override fun isLoading(): Boolean {
            return isLoading
        }
    }
}
