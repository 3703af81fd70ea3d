package com.welmevik.appsettings.aboutapp

import featureflags.props.FeatureData
import featureflags.props.FeatureName

/**
 * The feature flag stored under featureName, when it is of type T; null when the flag is missing
 * or of another type.
 */
inline fun <reified T : FeatureData> Map<FeatureName, FeatureData>.featureByName(featureName: String): T? =
    this[FeatureName(featureName)] as? T
