/*
 * Shows a two-row list that lets the user pick which notification channel to configure.
 * onCreateView inflates the data-bound layout, gives the RecyclerView a vertical linear layout
 * with dividers, and then hands the adapter a fixed list of two action rows. Tapping a row calls
 * the injected router with true for e-mail or false for push, which is the isEmail flag the next
 * screen reads. The router is resolved lazily from the fragment's Kodein container the first time
 * a row is tapped.
 */
package com.welmevik.appsettings.profilesettings.notifications.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.FragmentNotificationsPreferenceBinding
import com.welmevik.appsettings.profilesettings.view.ProfileSettingsAdapter
import com.welmevik.appsettings.utils.IAppSettingsRouter
import com.welmevik.pro.R
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class NotificationsPreferenceFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by kodein()
    private val router: IAppSettingsRouter by instance()
    /**
     * Created once per fragment instance on first access, so a re-created view reuses the same
     * adapter.
     */
    private val mAdapter: ProfileSettingsAdapter by lazy {
        ProfileSettingsAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentNotificationsPreferenceBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_notifications_preference,
            container,
            false
        )
        binding.lifecycleOwner = this

        val linearLayoutManager = LinearLayoutManager(requireContext())
        val recyclerView = binding.notificationsRecyclerView
        recyclerView.run {
            layoutManager = linearLayoutManager
            // The list is fixed at two rows, so adapter updates never change the RecyclerView's
            // own size.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }

        // Rows appear in list order, with e-mail first and push second.
        mAdapter.submitList(
            arrayListOf(
                ActionSettingProps(
                    getString(R.string.app_settings_email)
                ) {
                    router.navigateToNotificationSystemsScreen(true)
                },
                ActionSettingProps(
                    getString(R.string.app_settings_push_notification)
                ) {
                    router.navigateToNotificationSystemsScreen(false)
                }
            )
        )
        return binding.root
    }

}
