/*
 * Declares a store exposing local features by name as a StateFlow, with suspend calls to set one
 * or fetch all.
 */
package featureflags.repository.local

import featureflags.props.FeatureData
import featureflags.props.FeatureName
import kotlinx.coroutines.flow.StateFlow

interface ILocalFeatureFlagRepository {
    val featureFlagState: StateFlow<Map<FeatureName, FeatureData.LocalFeature>>
    suspend fun setLocalFeature(localFeature: FeatureData.LocalFeature)
    suspend fun fetchFeatureFlags()
}
