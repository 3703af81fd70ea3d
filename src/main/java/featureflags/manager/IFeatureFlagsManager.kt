/*
 * Contract for observing the merged feature flags, looking up a flag by its class, and pushing
 * local, network, availability and device updates. The default getter returns the same state flow
 * as the property, under a separate JVM name.
 */
package featureflags.manager

import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse
import featureflags.props.FeatureData
import featureflags.props.FeatureName
import kotlinx.coroutines.flow.StateFlow

interface IFeatureFlagsManager {
    val featureFlagState: StateFlow<Map<FeatureName, FeatureData>>

    /**
     * Getter form of [featureFlagState].
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getFeatureFlagStateFun")
    fun getFeatureFlagState(): StateFlow<Map<FeatureName, FeatureData>> = featureFlagState
    /**
     * Returns null when no flag is mapped for the given class.
     */
    fun <T : FeatureData> getCurrentFeatureState(featureClassType: Class<T>?): T?
    fun setLocalFeature(localFeature: FeatureData.LocalFeature?)
    fun setNetworkFeature(featureFlag: FeatureData.NetworkFeature.FirmwareId?)
    fun setAvailableFeature(availableFeature: AvailableFeatureResponse)
    fun setAvailableDevice(cloudDevice: CloudDevice?)
}
