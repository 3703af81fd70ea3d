/*
 * Lists the features whose visibility FeatureFlagsManager decides through FeatureConfiguration.
 */
package featureflags.utils

enum class Feature {
    MANUFACTURER_INFO,
    SYSTEM_FLOW,
    PREMIUM
}
