/*
 * Shows a two-row list, email and push. Tapping a row asks the injected router to open the
 * notification systems screen, passing true for email and false for push. The adapter is built
 * once in onCreate. Each time the view is inflated, it is reattached to a new RecyclerView and its
 * rows are set again through updateUI.
 */
package com.welmevik.appsettings.profilesettings.notifications.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.appsettings.R
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.FragmentNotificationsPreferenceBinding
import com.welmevik.appsettings.profilesettings.view.ProfileSettingsAdapter
import com.welmevik.appsettings.utils.IAppSettingsRouter
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.kodein
import org.kodein.di.generic.instance

class NotificationsPreferenceFragment : Fragment(), KodeinAware {
    override val kodein: Kodein by kodein()
    private lateinit var mAdapter: ProfileSettingsAdapter
    /**
     * Resolved lazily from the Kodein container on first use, which here happens only inside the
     * row click lambdas.
     */
    private val router: IAppSettingsRouter by instance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Creating the adapter here rather than in onCreateView keeps one instance across view
        // recreation.
        mAdapter = ProfileSettingsAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentNotificationsPreferenceBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_notifications_preference, container, false
        )
        // Lets LiveData bound in the layout follow this fragment's lifecycle.
        binding.lifecycleOwner = this

        val notificationsList: RecyclerView = binding.notificationsRecyclerView

        notificationsList.layoutManager = LinearLayoutManager(requireContext())
        notificationsList.setHasFixedSize(true)
        // Orientation 1 is vertical, so dividers are drawn between stacked rows.
        notificationsList.addItemDecoration(DividerItemDecoration(requireContext(), 1))
        notificationsList.adapter = mAdapter

        // The rows are replaced on every view creation, so there is never a stale or duplicated
        // set.
        mAdapter.updateUI(
            arrayListOf(
                ActionSettingProps(
                    getString(R.string.app_settings_email),
                    { router.navigateToNotificationSystemsScreen(true) }
                ),
                ActionSettingProps(
                    getString(R.string.app_settings_push_notification),
                    { router.navigateToNotificationSystemsScreen(false) }
                )
            )
        )
        return binding.root
    }

}
