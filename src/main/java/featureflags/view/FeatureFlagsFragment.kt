/*
 * Shows a dialog listing local feature flags and lets the user pick a value for each. newInstance
 * stores a map of feature names to booleans in the arguments. onCreate looks each name up in a
 * single snapshot of the manager's flag state and turns every local feature into a list item with
 * its title, option labels and current choice. onCreateView binds the layout and attaches the
 * adapter, which onCreate must have created first. When the user picks an option, the adapter
 * calls updateLocalFeature with its index, which rebuilds the feature and passes it to the
 * manager.
 */
package featureflags.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welmevik.common.features.databinding.FragmentFeatureFlagsBinding
import com.welmevik.core.utils.manager.apptheme.AppThemes
import com.welmevik.core.utils.manager.feature.LocalIpScanState
import com.welmevik.core.utils.manager.user.ProductionLogsState
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.network.model.AuthorizationType
import com.welmevik.network.model.EnvironmentType
import com.welmevik.pro.R
import featureflags.appanalytics.AppAnalyticsType
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.kodein
import org.kodein.di.generic.instance
import java.util.HashMap

class FeatureFlagsFragment : DialogFragment(), KodeinAware {

    /**
     * Resolves the Kodein container through the fragment's Android context, so the injected fields
     * below can only be read once the fragment is attached.
     */
    override val kodein: Kodein by kodein()

    private val featureFlagsManager: IFeatureFlagsManager by instance()
    private val appVersionService: IAppVersionService by instance()

    /**
     * Assigned in onCreateView and valid only while the view exists.
     */
    lateinit var binding: FragmentFeatureFlagsBinding
    /**
     * Created in onCreate, which runs before onCreateView, so initRecyclerView can attach it
     * there.
     */
    lateinit var mAdapter: FeatureFlagsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback receives the feature and the index the user picked, and updateLocalFeature
        // turns them into a new feature value.
        mAdapter = FeatureFlagsAdapter(::updateLocalFeature)
        // Read once, so the dialog does not follow flag changes made while it is open.
        val featureFlags = featureFlagsManager.getFeatureFlagState().value
        // With no arguments the map is empty, so no items are built and the list stays blank.
        val featureNames = arguments?.let { it.getSerializable(FEATURE_NAMES_KEY) as HashMap<*, *> } ?: emptyMap<Any, Any>()
        val updatedFeatureFlags = mutableMapOf<Any, Boolean>()
        val featureFlagItems = ArrayList<FeatureFlagItem>()
        // Each key must be a FeatureName and each value a Boolean, or the casts throw. Names
        // missing from the state, and features that are not local, get no row.
        featureNames.forEach { (key, value) ->
            val featureDataKey = featureFlags[key as FeatureName]
            if (featureDataKey is FeatureData.LocalFeature) {
                val selected = value as Boolean
                // Option labels shown to the user, upper-cased. Local feature types not listed
                // here get no options.
                val values = when (featureDataKey) {
                    is FeatureData.LocalFeature.AppCenterAnalytics -> AppAnalyticsType.entries.map { it.analyticsType.uppercase() }
                    is FeatureData.LocalFeature.AppVersion -> appVersionService.getAppVersionProps().map { it.versionType.name.uppercase() }
                    is FeatureData.LocalFeature.Environment -> EnvironmentType.entries.map { it.environmentName.uppercase() }
                    is FeatureData.LocalFeature.LocalIpScan -> LocalIpScanState.entries.map { it.name.uppercase() }
                    is FeatureData.LocalFeature.ProductionLogs -> ProductionLogsState.entries.map { it.name.uppercase() }
                    is FeatureData.LocalFeature.Theme -> AppThemes.entries.map { it.name.uppercase() }
                    is FeatureData.LocalFeature.Authentication -> AuthorizationType.entries.map { it.name.uppercase() }
                    is FeatureData.LocalFeature.SparePartsBarcodeScanning -> resources.getStringArray(R.array.feature_flags_boolean_flag_values_reverted).toList()
                    else -> emptyList()
                }
                // Row title taken from string resources; any other local type gets an empty title.
                val featureOption = when (featureDataKey) {
                    is FeatureData.LocalFeature.Environment -> getString(R.string.environment_title)
                    is FeatureData.LocalFeature.AppCenterAnalytics -> getString(R.string.analytics_title)
                    is FeatureData.LocalFeature.AppVersion -> getString(R.string.app_version_title)
                    is FeatureData.LocalFeature.LocalIpScan -> getString(R.string.local_ip_scanning_title)
                    is FeatureData.LocalFeature.ProductionLogs -> getString(R.string.production_logs_title)
                    is FeatureData.LocalFeature.Theme -> getString(R.string.app_settings_appearance_theme)
                    is FeatureData.LocalFeature.Authentication -> getString(R.string.authentication_title)
                    is FeatureData.LocalFeature.SparePartsBarcodeScanning -> getString(R.string.feature_flags_spare_parts_title)
                    else -> ""
                }
                // selectedValue is an index into the same entry list, so it must lie within that
                // list's size or the lookup throws. Theme entries are sorted by themeId first, so
                // index 0 is the theme with the lowest themeId.
                val selectedOption = when (featureDataKey) {
                    is FeatureData.LocalFeature.Environment -> EnvironmentType.entries.map { it.name }[featureDataKey.selectedValue]
                    is FeatureData.LocalFeature.AppCenterAnalytics -> AppAnalyticsType.entries.map { it.name }[featureDataKey.selectedValue]
                    is FeatureData.LocalFeature.AppVersion -> appVersionService.getAppVersionProps().map { it.versionType.name }[featureDataKey.selectedValue]
                    is FeatureData.LocalFeature.LocalIpScan -> LocalIpScanState.entries.map { it.name }[featureDataKey.selectedValue]
                    is FeatureData.LocalFeature.ProductionLogs -> ProductionLogsState.entries.map { it.name }[featureDataKey.selectedValue]
                    is FeatureData.LocalFeature.Theme -> AppThemes.entries.sortedBy { it.themeId }.map { it.name }[featureDataKey.selectedValue]
                    is FeatureData.LocalFeature.Authentication -> AuthorizationType.entries.map { it.name }[featureDataKey.selectedValue]
                    // The reverted array lists the enabled value at index 1
                    is FeatureData.LocalFeature.SparePartsBarcodeScanning -> resources.getStringArray(R.array.feature_flags_boolean_flag_values_reverted)[if (featureDataKey.isEnabled) 1 else 0]
                    else -> ""
                }
                // The Boolean from the arguments becomes the item's selected state, kept apart
                // from the feature's own value.
                featureFlagItems.add(FeatureFlagItem(featureDataKey, selected, values, featureOption, selectedOption))
            }
        }
        featureNames.forEach { (key, value) ->
            val featureDataKey = featureFlags[key as FeatureName]
            if (featureDataKey != null) {
                updatedFeatureFlags[featureDataKey] = value as Boolean
            }
        }
        // The whole list is replaced rather than merged, which is why the full data-set
        // notification follows.
        mAdapter.localFeatures.apply {
            clear()
            addAll(featureFlagItems)
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<FragmentFeatureFlagsBinding>(
        inflater,
        R.layout.fragment_feature_flags,
        container,
        false
    ).apply {
        // Keeps the binding so other code can reach the views after inflation.
        binding = this
        // Lets bound LiveData expressions observe on the fragment's lifecycle.
        lifecycleOwner = this@FeatureFlagsFragment
        // Uses the activity as the context for the layout manager, so this needs the fragment to
        // be attached.
        initRecyclerView(this@FeatureFlagsFragment.requireActivity(), featureRecyclerView)
        closeButton.setOnClickListener {
            this@FeatureFlagsFragment.dismiss()
        }
    }.root

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists only after the dialog is created. This
        // makes the dialog full width and as tall as its content. The non-null assertions throw if
        // the fragment is not shown as a dialog.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
    }

    private fun initRecyclerView(context: Context, recyclerView: RecyclerView) {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // The RecyclerView's own size does not depend on how many items it holds, so adapter
        // changes skip a full relayout.
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = mAdapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
    }

    /**
     * Builds a new instance of the same subtype from the picked index. For
     * SparePartsBarcodeScanning, index 1 means enabled, matching the reverted label array, so
     * picking index 1 yields isEnabled = true and index 0 yields false. Other local types return
     * without updating anything.
     */
    private fun updateLocalFeature(feature: FeatureData.LocalFeature, selectedValue: Int) {
        val updatedFeature = when (feature) {
            is FeatureData.LocalFeature.Environment -> FeatureData.LocalFeature.Environment(selectedValue)
            is FeatureData.LocalFeature.Theme -> FeatureData.LocalFeature.Theme(selectedValue)
            is FeatureData.LocalFeature.ProductionLogs -> FeatureData.LocalFeature.ProductionLogs(selectedValue)
            is FeatureData.LocalFeature.LocalIpScan -> FeatureData.LocalFeature.LocalIpScan(selectedValue)
            is FeatureData.LocalFeature.AppVersion -> FeatureData.LocalFeature.AppVersion(selectedValue)
            is FeatureData.LocalFeature.AppCenterAnalytics -> FeatureData.LocalFeature.AppCenterAnalytics(selectedValue)
            is FeatureData.LocalFeature.Authentication -> FeatureData.LocalFeature.Authentication(selectedValue)
            is FeatureData.LocalFeature.SparePartsBarcodeScanning -> FeatureData.LocalFeature.SparePartsBarcodeScanning(selectedValue == 1)
            else -> return
        }
        // Hands only the rebuilt feature to the manager; the rows already built in onCreate are
        // not rebuilt here.
        featureFlagsManager.setLocalFeature(updatedFeature)
    }

    companion object {
        private const val FEATURE_NAMES_KEY = "FEATURE_NAMES_KEY"

        /**
         * onCreate casts the map's keys to FeatureName and its values to Boolean, so callers must
         * pass that shape.
         */
        fun newInstance(featureNames: HashMap<*, *>) = FeatureFlagsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(FEATURE_NAMES_KEY, featureNames)
            }
        }
    }
}
