/*
 * Merges local and network feature flags into one observable map keyed by feature name. Two
 * coroutines on the main scope each collect one source and rebuild the whole map from that
 * source's new value plus the other source's current value. When both hold the same key, the local
 * collector lets local win and the network collector lets network win, so whichever source emitted
 * last decides. Setters only forward to the repositories, whose state flows then drive the merge.
 */
package featureflags.manager

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.getFeatureName
import featureflags.repository.local.ILocalFeatureFlagRepository
import featureflags.repository.network.INetworkFeatureFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class FeatureFlagsManager(
    private val localFeatureFlagRepository: ILocalFeatureFlagRepository,
    private val networkFeatureFlagRepository: INetworkFeatureFlagRepository,
    private val coroutineScope: ICustomCoroutineScope
) : IFeatureFlagsManager {

    private val _localFlagsState: StateFlow<Map<FeatureName, FeatureData.LocalFeature>> =
        localFeatureFlagRepository.featureFlagState
    private val _networkFlagsState: StateFlow<Map<FeatureName, FeatureData.NetworkFeature>> =
        networkFeatureFlagRepository.featureFlagState

    /**
     * Starts empty, so observers see no flags until one of the sources emits.
     */
    private val _featureFlagState: MutableStateFlow<Map<FeatureName, FeatureData>> =
        MutableStateFlow(emptyMap())

    override val featureFlagState: StateFlow<Map<FeatureName, FeatureData>> = _featureFlagState


    init {
        coroutineScope.mainScope.launch {
            _networkFlagsState.collect { networkFlagsMap ->
                val combinedMap = mutableMapOf<FeatureName, FeatureData>().apply {
                    // Snapshot of the local state at this moment; later local changes are merged
                    // by the other collector.
                    putAll(_localFlagsState.value)
                    putAll(networkFlagsMap)
                }
                _featureFlagState.value = combinedMap
            }
        }

        coroutineScope.mainScope.launch {
            // Local flags are loaded before collecting begins, and because a StateFlow delivers
            // its current value first, the merge runs on the fetched data.
            localFeatureFlagRepository.fetchFeatureFlags()

            _localFlagsState.collect { localFlagsMap ->
                val combinedMap = mutableMapOf<FeatureName, FeatureData>().apply {
                    putAll(_networkFlagsState.value)
                    putAll(localFlagsMap)
                }
                _featureFlagState.value = combinedMap
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : FeatureData> getCurrentFeatureState(featureClassType: Class<T>?): T? {
        // Only three local feature classes map to a key; any other class, or null, yields null.
        return when (featureClassType) {
            FeatureData.LocalFeature.SparePartsBarcodeScanning::class.java ->
                featureFlagState.value[LocalFeatureName.SparePartsBarcodeScanning.getFeatureName()]
            FeatureData.LocalFeature.Authentication::class.java ->
                featureFlagState.value[LocalFeatureName.Authentication.getFeatureName()]
            FeatureData.LocalFeature.Environment::class.java ->
                featureFlagState.value[LocalFeatureName.Environment.getFeatureName()]
            else -> null
        } as T?
    }

    override fun setLocalFeature(localFeature: FeatureData.LocalFeature?) {
        // Runs on the IO scope; the change shows up in featureFlagState only once the repository's
        // state flow emits.
        // A null feature changes nothing.
        localFeature ?: return
        coroutineScope.ioScope.launch {
            localFeatureFlagRepository.setLocalFeature(localFeature)
        }
    }

    override fun setNetworkFeature(featureFlag: FeatureData.NetworkFeature.FirmwareId?) {
        // Runs synchronously on the caller's thread, unlike setLocalFeature; a null flag is
        // ignored.
        featureFlag?.let { networkFeatureFlagRepository.setNetworkFeature(it) }
    }

    override fun setAvailableFeature(availableFeature: AvailableFeatureResponse) {
        networkFeatureFlagRepository.setAvailableFeature(availableFeature)
    }

    override fun setAvailableDevice(cloudDevice: CloudDevice?) {
        // A null device is ignored.
        cloudDevice?.let { networkFeatureFlagRepository.setCloudDevice(it) }
    }
}
