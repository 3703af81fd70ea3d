/*
 * Immutable state of one feature-flag row: feature, enabled flag, picker values and titles.
 */
package featureflags.view

import featureflags.props.FeatureData

data class FeatureFlagItem(
    val feature: FeatureData.LocalFeature,
    val isEnabled: Boolean,
    val valuesList: List<String>,
    val title: String,
    val initialTitle: String
)
