package featureflags.manager.prefs

import featureflags.props.FeatureData.LocalFeature

/**
 * Reads and writes local feature flags in persistent storage.
 */
interface IFeatureFlagsPrefManager {
    /**
     * Fetches the local feature data with the specified class from the [DataStore].
     *
     * @param name The name of the field to fetch.
     * @param clazz The [Class] representing the type of the feature.
     * @param T The type of the feature, extending [LocalFeature].
     * @return The stored feature, a default value for known local features, otherwise `null`.
     */
    suspend fun <T : LocalFeature> fetchLocalFeatureData(name: String, clazz: Class<T>): T?

    /**
     * Stores the [LocalFeature] under its feature name in the [DataStore].
     *
     * @param feature The local feature to store.
     */
    suspend fun storeLocalFeatureData(feature: LocalFeature)
}
