/*
 * Shows one system type's notifications as a two-page tab pager, inbox first and archived second,
 * and opens the details screen when one is picked. onCreate reads the arguments, builds the pager
 * adapter, subscribes the router to the activity-scoped view model's selected notification and may
 * jump straight to details. onCreateView then inflates the binding, hands it the adapter and view
 * model, and writes each selected tab position back into the view model. onCreateView relies on
 * onCreate having run first, because the binding reads pagerAdapter and pagerAdapter is lateinit.
 */
package com.welmevik.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.welmevik.core.utils.SystemType
import com.welmevik.core.utils.ui.Event
import com.welmevik.notifications.databinding.FragmentNotificationsBinding
import com.welmevik.notifications.props.NotificationItem
import com.welmevik.notifications.utils.INotificationsRouter
import com.welmevik.notifications.viewmodel.NotificationsViewModel
import com.welmevik.pro.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class NotificationsFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()

    private val router by instance<INotificationsRouter>()

    /**
     * The view model comes from the host activity's store, so it outlives this fragment's view.
     * Anything else in the same activity that asks for it gets the same instance. The factory
     * comes from Kodein, and activity!! throws if this is read before the fragment is attached.
     */
    val viewModel by lazy {
        ViewModelProvider(
            activity!!,
            kodein.direct.instance()
        ).get(NotificationsViewModel::class.java)
    }

    lateinit var pagerAdapter: FragmentPagerAdapter

    lateinit var binding: FragmentNotificationsBinding

    private lateinit var currentSystemType: SystemType

    /**
     * Navigation happens only when contentIfNotHandled yields a non-null item; the system type is
     * re-read from the arguments on each event.
     */
    private val notificationSelectedObserver = Observer<Event<NotificationItem>> { event ->
        event.contentIfNotHandled?.let {
            router.navigateToNotificationDetails(
                systemType = NotificationsFragmentArgs.fromBundle(requireArguments()).systemType,
                notificationItem = it
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = NotificationsFragmentArgs.fromBundle(requireArguments())
        currentSystemType = args.systemType

        // The child fragment manager ties both pages to this fragment's lifecycle, and only the
        // page on screen is moved to RESUMED.
        pagerAdapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            // The list is built once per adapter, and its order fixes the page indexes that
            // getPageTitle relies on: 0 is inbox, 1 is archived.
            val list = mutableListOf<Fragment>().apply {
                add(InboxFragment.newInstance(currentSystemType))
                add(ArchivedFragment.newInstance(currentSystemType))
            }

            override fun getCount() = list.size
            override fun getItem(position: Int) = list[position]

            // getCount is 2, so the empty-string branch is reached only if a page is added to the
            // list without a title here.
            override fun getPageTitle(position: Int): CharSequence = when (position) {
                0 -> {
                    getString(R.string.notifications_tab_inbox)
                }

                1 -> {
                    getString(R.string.notifications_tab_archived)
                }
                else -> ""
            }
        }

        // The observer is bound to the fragment's lifecycle rather than the view's, so it stays
        // registered once across view re-creations.
        viewModel.selectedNotification.observe(this, notificationSelectedObserver)

        // When the arguments carry a notification, the details screen is opened straight away on
        // first creation, as for a push notification tap. Navigating from onCreate can throw IllegalStateException if
        // the nav controller is not ready or the action is not valid from the current destination;
        // that case is swallowed and the list is shown instead.
        try {
            // The savedInstanceState check keeps a restored or re-created fragment from opening
            // the same details screen again.
            args.notification?.takeIf { savedInstanceState == null }?.let {
                findNavController().navigate(
                    NotificationsFragmentDirections.actionNotificationsFragmentToNotificationDetailsFragment(
                        it,
                        args.systemType,
                        args.isInPushNotificationFlow
                    )
                )
            }
        } catch (ignored: IllegalStateException) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications,
            container,
            false
        )

        // The adapter must already exist here, which holds because onCreate sets pagerAdapter
        // before any view is created.
        with(binding) {
            lifecycleOwner = this@NotificationsFragment
            adapter = pagerAdapter
            viewModel = this@NotificationsFragment.viewModel
        }

        val listener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            // Only a real selection updates selectedTab; reselecting the current tab or leaving a
            // tab changes nothing.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    viewModel.selectedTab.value = it.position
                }
            }
        }

        binding.notificationsTabLayout.run {
            addOnTabSelectedListener(listener)
        }

        return binding.root
    }
}
