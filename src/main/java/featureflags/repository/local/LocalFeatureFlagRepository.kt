package featureflags.repository.local

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import featureflags.manager.prefs.IFeatureFlagsPrefManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads the locally stored flags into a StateFlow and writes every change back to preferences.
 */
class LocalFeatureFlagRepository(
    private val prefManager: IFeatureFlagsPrefManager,
    private val customCoroutineScope: ICustomCoroutineScope
) : ILocalFeatureFlagRepository {

    /**
     * StateFlow containing map of FeatureName ->
     * FeatureData.LocalFeature
     */
    private val _localFlagsState = MutableStateFlow<Map<FeatureName, FeatureData.LocalFeature>>(emptyMap())

    init {
        // Loading runs on the IO scope, so featureFlagState holds an empty map until the first
        // fetch has emitted.
        customCoroutineScope.ioScope.launch {
            fetchFeatureFlags()
        }
    }

    /**
     * Fetch FeatureFlag status for various features from preferences converts to the model
     * FeatureData.LocalFeature objects and emits the final Map of FeatureName to
     * FeatureData.LocalFeature
     */
    override suspend fun fetchFeatureFlags() {

        // Builds the full list so that one merged emission covers all features, not one emission
        // per feature.
        val featureList: MutableList<FeatureData.LocalFeature> = mutableListOf()

        /*The States are saved in Preference, fetch them and create the final map*/

        /* Fetch List of History related params from Preference*/
        val historySampleRateProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.History),
            FeatureData.LocalFeature.LocalFeatureConfiguration.History::class.java
        )
            ?: FeatureData.LocalFeature.LocalFeatureConfiguration.History()
        // Configurations with nothing stored fall back to their default environments and themes,
        // so these four features are always present in the map.
        featureList.add(historySampleRateProps)

        /* Fetch List of Premium related params from Preference*/
        val premiumSampleRateProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.Premium),
            FeatureData.LocalFeature.LocalFeatureConfiguration.Premium::class.java
        )
            ?: FeatureData.LocalFeature.LocalFeatureConfiguration.Premium()
        featureList.add(premiumSampleRateProps)

        /* Fetch List of SystemFlow related params from Preference*/
        val systemFlowSampleRateProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.SystemFlow),
            FeatureData.LocalFeature.LocalFeatureConfiguration.SystemFlow::class.java
        )
            ?: FeatureData.LocalFeature.LocalFeatureConfiguration.SystemFlow()
        featureList.add(systemFlowSampleRateProps)

        /* Fetch List of ManufacturerInfo related params from Preference*/
        val manufacturerInfoSampleRateProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.ManufacturerInfo),
            FeatureData.LocalFeature.LocalFeatureConfiguration.ManufacturerInfo::class.java
        )
            ?: FeatureData.LocalFeature.LocalFeatureConfiguration.ManufacturerInfo()
        featureList.add(manufacturerInfoSampleRateProps)


        /* Fetch  Environment related params from Preference*/
        val environmentProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.Environment),
            FeatureData.LocalFeature.Environment::class.java
        )
        // Features with no stored value are skipped, so they keep any entry already in the map or
        // stay absent.
        environmentProps?.let {
            featureList.add(it)
        }

        /* Fetch  Theme related params from Preference*/
        val themeProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.ThemeProps),
            FeatureData.LocalFeature.Theme::class.java
        )
        themeProps?.let {
            featureList.add(it)
        }

        /* Fetch  AppVersion related params from Preference*/
        val appVersionProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.AppVersion),
            FeatureData.LocalFeature.AppVersion::class.java
        )

        appVersionProps?.let {
            featureList.add(it)
        }

        /* Fetch AppCenterAnalytics related params from Preference*/
        val appCenterAnalyticsProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.AppCenterAnalytics),
            FeatureData.LocalFeature.AppCenterAnalytics::class.java
        )

        appCenterAnalyticsProps?.let {
            featureList.add(it)
        }

        /* Fetch ProductionLogs related params from Preference*/
        val productionLogsProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.ProductionLogs),
            FeatureData.LocalFeature.ProductionLogs::class.java
        )

        productionLogsProps?.let {
            featureList.add(it)
        }

        /* Fetch LocalIpScan related params from Preference*/
        val localIpScanProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.LocalIpScan),
            FeatureData.LocalFeature.LocalIpScan::class.java
        )

        localIpScanProps?.let {
            featureList.add(it)
        }


        /* Fetch Authentication related params from Preference*/
        val authenticationProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.Authentication),
            FeatureData.LocalFeature.Authentication::class.java
        )

        authenticationProps?.let {
            featureList.add(it)
        }

        /* Fetch SparePartsBarcodeScanning related params from Preference*/
        val sparePartsBarcodeScanningProps = prefManager.fetchLocalFeatureData(
            getFeatureName(LocalFeatureName.SparePartsBarcodeScanning),
            FeatureData.LocalFeature.SparePartsBarcodeScanning::class.java
        )

        sparePartsBarcodeScanningProps?.let {
            featureList.add(it)
        }

        // This also writes the rate-0 defaults back to preferences, so the next fetch reads them
        // as stored values.
        setLocalFeaturesList(featureList)
    }

    /** Returns the StateFlow of
     * Map of FeatureName -> FeatureData.LocalFeature
     */
    override val featureFlagState: StateFlow<Map<FeatureName, FeatureData.LocalFeature>> = _localFlagsState

    /**
     * Replaces only this feature's entry. Every other entry is copied over unchanged.
     */
    override suspend fun setLocalFeature(localFeature: FeatureData.LocalFeature) {
        val localFlagsStateMutableMap: MutableMap<FeatureName, FeatureData.LocalFeature> = mutableMapOf()
        localFlagsStateMutableMap.putAll(_localFlagsState.value)
        localFlagsStateMutableMap[FeatureName(localFeature.getFeatureName())] = localFeature
        // The value is persisted before it is emitted, so collectors only see values that are
        // already stored.
        prefManager.storeLocalFeatureData(localFeature)
        _localFlagsState.value = localFlagsStateMutableMap
    }

    /**
     * Merges into the current map instead of replacing it: keys missing from the list keep their
     * old values. If the list holds the same featureName twice, the later item wins.
     */
    suspend fun setLocalFeaturesList(localFeatures: List<FeatureData.LocalFeature>) {
        val localFlagsStateMutableMap: MutableMap<FeatureName, FeatureData.LocalFeature> = mutableMapOf()
        localFlagsStateMutableMap.putAll(_localFlagsState.value)
        // Keys are built from featureName, so a feature sent again overwrites its earlier entry
        // instead of adding a second one.
        localFeatures.forEach {
            localFlagsStateMutableMap[FeatureName(it.getFeatureName())] = it
        }
        // The map is emitted before the values are persisted, the reverse of setLocalFeature, so
        // collectors can see values that are not yet stored.
        _localFlagsState.value = localFlagsStateMutableMap
        localFeatures.forEach {
            prefManager.storeLocalFeatureData(it)
        }
    }



}
