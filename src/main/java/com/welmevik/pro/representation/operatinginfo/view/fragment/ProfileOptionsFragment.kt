/*
 * Shows a fixed four-row list of profile actions, where tapping a row opens another screen through
 * routers injected by Kodein. onCreateView inflates the layout, sets up the RecyclerView with the
 * adapter and submits the rows. Each row pairs a localized label with a lambda that calls a router
 * method. The adapter is created once for each fragment instance and receives the list again each
 * time the view is rebuilt.
 */
package com.welmevik.pro.representation.operatinginfo.view.fragment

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
import com.welmevik.pro.R
import com.welmevik.pro.utils.navigation.IMenuRouter
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import webview.utils.navigation.IWebViewRouter

class ProfileOptionsFragment : Fragment(), KodeinAware {

    /**
     * Gets the DI container from the enclosing Android context; the instance() delegates below
     * read from it on first access.
     */
    override val kodein by kodein()

    private val menuRouter: IMenuRouter by instance()
    private val webViewRouter: IWebViewRouter by instance()

    /**
     * Lazy, so the same adapter is reused if the view is destroyed and recreated.
     */
    private val mAdapter by lazy { ProfileSettingsAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentNotificationsPreferenceBinding>(
            inflater,
            R.layout.fragment_notifications_preference,
            container,
            false
        ).also {
            // Data-bound LiveData in the layout follows the fragment's lifecycle.
            it.lifecycleOwner = this
        }

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.notificationsRecyclerView.apply {
            layoutManager = linearLayoutManager
            // Row changes do not resize the list, so the RecyclerView can skip a relayout.
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }

        // Rows appear in this order, and each lambda runs only when its row is tapped.
        mAdapter.submitList(
            arrayListOf(
                ActionSettingProps(getString(R.string.app_settings_account)) {
                    menuRouter.navigateToServicePartnerProfile()
                },
                ActionSettingProps(getString(R.string.system_profile_Leave)) {
                    // The flag is false for the leave row and true for the delete row below.
                    menuRouter.navigateToLeaveDeleteSP(false)
                },
                ActionSettingProps(getString(R.string.app_settings_confirm_delete_positive_button)) {
                    menuRouter.navigateToLeaveDeleteSP(true)
                },
                ActionSettingProps(getString(R.string.system_profile_agreement)) {
                    webViewRouter.navigateToOrganizationTermsOfService()
                }
            )
        )

        // The binding is not stored, so nothing outside this method holds onto it.
        return binding.root
    }
}
