/*
 * Lists the local features and turns each constant into its key, as a plain string or wrapped in a
 * FeatureName.
 */
package featureflags.props.local

import featureflags.props.FeatureName

enum class LocalFeatureName {
    AppVersion,
    Environment,
    LocalIpScan,
    ProductionLogs,
    AppCenterAnalytics,
    Authentication,
    ThemeProps,
    LocalFeatureConfiguration,
    ManufacturerInfo,
    SystemFlow,
    Premium,
    History,
    SparePartsBarcodeScanning
}

/**
 * Both forms give the declared name, so History becomes "History" or FeatureName("History").
 */
@JvmName("featureNameOf")
fun getFeatureName(featureName: LocalFeatureName): String {
    return featureName.name
}

/**
 * The key under which the feature's state is held in the feature-flag maps.
 */
fun LocalFeatureName.getFeatureName(): FeatureName {
    return FeatureName(this.name)
}

val LocalFeatureName.featureName: FeatureName
    /**
     * The renamed getter keeps its JVM signature apart from the getFeatureName extension.
     */
    @JvmName("featureNameKey")
    get() = getFeatureName()
