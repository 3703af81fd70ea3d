package featureflags.repository.local

import featureflags.props.FeatureData
import kotlinx.coroutines.flow.StateFlow

interface ILocalFeatureFlagRepository {
    /**
     * Being a StateFlow, it always holds a current state for new collectors.
     */
    val featureFlagState: StateFlow<FeatureFlagState>
    suspend fun setLocalFeature(localFeature: FeatureData.LocalFeature)
    suspend fun fetchFeatureFlags()
}
