/*
 * Shows the about-app screen as a RecyclerView list. When the fragment's arguments mark the login
 * flow, a language picker row is placed at the top, followed by the entries supplied by
 * IAboutAppListManager. The fragment acts as both listeners for AppSettingsAdapter, so the
 * adapter's row actions come back here: a locale change is saved and the activity is recreated,
 * and a request for feature flags opens a dialog that cannot be cancelled. While the view exists,
 * the fragment watches the feature flag state and copies any change to the ProductionLogs flag
 * into IUserManager, then shows a short message.
 */
package com.welmevik.appsettings.aboutapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListManager
import com.welmevik.appsettings.aboutapp.utils.IAboutAppListener
import com.welmevik.appsettings.appearance.props.LanguageProps
import com.welmevik.appsettings.appearance.utils.ISettingsListener
import com.welmevik.appsettings.appearance.utils.manager.appearance.IAppearanceManager
import com.welmevik.appsettings.databinding.FragmentAboutAppBinding
import com.welmevik.appsettings.view.AppSettingsAdapter
import com.welmevik.core.utils.locale.ILocaleManager
import com.welmevik.core.utils.locale.Language
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.manager.user.ProductionLogsState
import com.welmevik.core.utils.ui.showInfo
import com.welmevik.pro.R
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import featureflags.view.FeatureFlagsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.kodein.di.AnyKodeinContext
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance

class AboutAppFragment : Fragment(), KodeinAware, IAboutAppListener, ISettingsListener {

    override val kodein: Kodein by kodein()
    override val kodeinContext = AnyKodeinContext

    private val featureFlagsManager: IFeatureFlagsManager by instance()
    private val actionSettingsList: IAboutAppListManager by instance()
    private val userManager: IUserManager by instance()
    private val localeManager: ILocaleManager by instance()
    private val appearanceManager: IAppearanceManager by instance()

    /**
     * Built once on first access and kept for the fragment's lifetime, so a recreated view reuses
     * the same adapter and onCreateView only replaces its list.
     */
    private val aboutAdapter: AppSettingsAdapter by lazy {
        AppSettingsAdapter(this, this, appearanceManager)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentAboutAppBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.fragment_about_app,
            container,
            false
        )
        val layoutManager = LinearLayoutManager(requireContext())
        binding.aboutRecyclerList.layoutManager = layoutManager
        binding.aboutRecyclerList.adapter = aboutAdapter
        binding.aboutRecyclerList.setHasFixedSize(true)
        binding.aboutRecyclerList.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )

        // requireArguments throws if the fragment has no arguments bundle, while a bundle without
        // the key yields false through fromBundle.
        val isInLoginFlow = AboutAppFragmentArgs.fromBundle(requireArguments()).isInLoginFlow
        val aboutList = actionSettingsList.getAboutSettingsList()
        val updatedList = arrayListOf<Any>()
        if (isInLoginFlow) {
            // Added before the about entries so the language picker is the first row, offering
            // every Language entry with the current locale preselected.
            updatedList.add(LanguageProps(Language.entries, localeManager.getCurrentLocale(requireContext())))
        }
        updatedList.addAll(aboutList)
        aboutAdapter.aboutSettingList = updatedList
        // The whole list is swapped, so a full refresh is used instead of per-item notifications.
        aboutAdapter.notifyDataSetChanged()

        // Applies production log changes made through the feature flags dialog
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // The collection is tied to the view lifecycle scope, so it stops when the view is
            // destroyed and restarts with the next onCreateView.
            featureFlagsManager.featureFlagState.collect { stateRefresh ->
                val productionLogsRefresh =
                    (stateRefresh[FeatureName(getFeatureName(LocalFeatureName.ProductionLogs))] as FeatureData.LocalFeature.ProductionLogs?)
                if (productionLogsRefresh != null) {
                    val currentProductionLogValueRefresh =
                        if (userManager.isLogsEnabled()) ProductionLogsState.ENABLED else ProductionLogsState.DISABLED
                    // The stored logs setting changes only when it differs from the flag, so
                    // repeated emissions with the same value do not toggle it again or repeat the
                    // message; for example, with logs enabled and selectedValue equal to
                    // ProductionLogsState.DISABLED.value, logs are turned off and the disable
                    // message is shown.
                    if (currentProductionLogValueRefresh.value != productionLogsRefresh.selectedValue) {

                        // Any selected value other than the ENABLED value is treated as disabling
                        // logs.
                        if (productionLogsRefresh.selectedValue == ProductionLogsState.ENABLED.value) {
                            userManager.setLogs(true)
                            // The safe call skips the message when the fragment is no longer
                            // attached to a context.
                            context?.showInfo(getString(R.string.production_logs_enable_info))
                        } else {
                            userManager.setLogs(false)
                            context?.showInfo(getString(R.string.production_logs_disable_info))
                        }
                    }
                }
            }
        }
        return binding.root
    }

    override fun updateThemeMode(mode: String?) {
        //no operation
    }

    override fun updateSystemUnit(unit: String?) {
        //no operation
    }

    override fun updateLocale(locale: String) {
        // The locale is saved before recreate so that the new activity instance starts with the
        // chosen language.
        localeManager.saveLocale(requireActivity(),locale)
        activity?.recreate()
    }

    override fun showFeatureFlagsDialog() {
        FeatureFlagsFragment.newInstance(
            hashMapOf(
                FeatureName(getFeatureName(LocalFeatureName.Environment)) to false,
                FeatureName(getFeatureName(LocalFeatureName.ProductionLogs)) to true
            )
        ).apply {
            // Back presses and outside touches cannot dismiss the dialog.
            isCancelable = false
        }.show(parentFragmentManager, null)
    }
}
