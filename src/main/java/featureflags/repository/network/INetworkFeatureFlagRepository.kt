package featureflags.repository.network

import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

import featureflags.props.FeatureData
import featureflags.props.FeatureName

import kotlinx.coroutines.flow.MutableStateFlow

interface INetworkFeatureFlagRepository {
    /**
     * Exposed as MutableStateFlow, so holders can also write it directly. Keys are FeatureName;
     * each setter replaces only its own keys and keeps the others.
     */
    val featureFlagState: MutableStateFlow<Map<FeatureName, FeatureData.NetworkFeature>>

    /**
     * This function will update the available feature flags and their respective values.
     *
     * @param(feature) Available feature flags.
     * @return None
     */
    fun setAvailableFeature(feature: AvailableFeatureResponse)

    /**
     * This function will update the available firmware details & other cloud device details of the selected device.
     *
     * @param(device) Selected cloud device.
     * @return None
     */
    fun setCloudDevice(device: CloudDevice)

    /**
     * This function stores the firmware id feature flag in the network feature flags state.
     *
     * @param(id) Latest feature flag for that selected device.
     * @return None
     */
    fun setNetworkFeature(id: FeatureData.NetworkFeature.FirmwareId)
}
