/*
 * Shows the account settings screen as a list of tappable rows, each leading to a settings
 * destination. When the view is created, it first blanks the shared view model's password and
 * address and email form fields, then attaches the row adapter to the RecyclerView. A coroutine
 * tied to the view's lifecycle combines the migration-visibility flow with the user-site flow and
 * rebuilds the whole row list on every emission from either. The password row decides between the
 * Azure flow and the in-app password screen by reading the feature flag each time it is tapped.
 */
package com.welmevik.appsettings.profilesettings.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.welmevik.appsettings.appearance.props.ActionSettingProps
import com.welmevik.appsettings.databinding.FragmentProfileSettingsBinding
import com.welmevik.appsettings.profilesettings.util.IProfileSettingsRouter
import com.welmevik.appsettings.profilesettings.viewmodel.ProfileSettingsViewModel
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.model.AuthorizationType
import com.welmevik.pro.R

import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.kodein.di.KodeinAware
import org.kodein.di.android.x.closestKodein
import org.kodein.di.direct
import org.kodein.di.generic.instance

class ProfileSettingsFragment : Fragment(), KodeinAware {

    override val kodein by closestKodein()

    // Shared with the hosting activity
    private val profileSettingsViewModel: ProfileSettingsViewModel by lazy {
        ViewModelProvider(
                activity!!,
                direct.instance<ViewModelProvider.Factory>()
        ).get(ProfileSettingsViewModel::class.java)
    }
    private val router: IProfileSettingsRouter by instance()
    private val featureFlagsManager: IFeatureFlagsManager by instance()
    private val azureAuthorizationManager: IAzureAuthorizationManager by instance()
    /**
     * Lazy and held by the fragment, so the same adapter instance is reattached whenever the view
     * is recreated.
     */
    private val mAdapter: ProfileSettingsAdapter by lazy { return@lazy ProfileSettingsAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<FragmentProfileSettingsBinding>(inflater, R.layout.fragment_profile_settings, container, false)
        // Runs on every view creation, so input left over from an earlier visit to a form is
        // cleared before it is shown again.
        with(profileSettingsViewModel) {
            clearPassword()
            addressLineOne.value = ""
            addressLineOneErrorLabel.value = ""
            addressLineTwo.value = ""
            postalCode.value = ""
            postalCodeErrorLabel.value = ""
            city.value = ""
            cityErrorLabel.value = ""
            country.value = countryUtil.resetCountryProps()
            region.value = ""
            email.value = ""
            emailErrorLabel.value = ""
        }
        val layoutManager = LinearLayoutManager(requireContext())
        binding.accountRecyclerList.run {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
            adapter = mAdapter
        }

        // Uses the view lifecycle scope, so collection stops when the view is destroyed and never
        // touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launch {
            // combine emits only after both flows have emitted at least once; until then the list
            // stays empty.
            profileSettingsViewModel.showMigrationMenuItem.combine(
                profileSettingsViewModel.userSite
            ) { show, site ->
                show to site
            }.collect { item ->
                val list = mutableListOf<ActionSettingProps>().apply {
                    addAll(
                        arrayOf(
                            ActionSettingProps(getString(R.string.app_settings_user_profile)) {
                                router.navigateToUserProfile()
                            },
                            ActionSettingProps(getString(R.string.notifications)) {
                                router.navigateToNotificationScreen()
                            },
                            ActionSettingProps(getString(R.string.app_settings_permission)) {
                                router.navigateToPermissions()
                            },
                            ActionSettingProps(getString(R.string.app_settings_update_password)) {
                                val featureData =
                                    featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)
                                // A missing feature state or any other selected value falls back
                                // to the in-app password screen.
                                if (featureData != null && featureData.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                                    // Runs on the IO dispatcher in the fragment's own lifecycle
                                    // scope, so the call survives view recreation but not fragment
                                    // destruction.
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        azureAuthorizationManager.changePassword(requireActivity())
                                    }
                                } else {
                                    router.navigateToPasswordChange()
                                }
                            },
                            ActionSettingProps(getString(R.string.app_settings_delete_account)) {
                                router.navigateToDeleteAccount()
                            }
                        )
                    )
                    // When shown, the migration row comes sixth, after the five fixed rows, and
                    // its title includes the site value.
                    if (item.first) {
                        add(ActionSettingProps(getString(R.string.migration_menu_title, item.second)) {
                            router.navigateToNibeUplinkMigration()
                        })
                    }
                }
                // Passes a read-only copy, so a new list instance reaches the adapter on each
                // emission.
                mAdapter.submitList(list.toList())
            }
        }
        return binding.root
    }
}
