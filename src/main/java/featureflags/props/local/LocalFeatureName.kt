package featureflags.props.local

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
 * Returns the constant's declared name, so renaming a constant changes this string.
 */
fun LocalFeatureName.getFeatureName(): String {
    return this.name
}
