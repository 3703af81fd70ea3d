package featureflags.props.network

import featureflags.props.FeatureName

/**
 * Declaration order sets each ordinal; reordering constants changes ordinal values.
 */
enum class NetworkFeatureName {
    MenuSystem,
    Menu,
    ResetAlarm,
    AidMode,
    SmartMode,
    Scheduling,
    SmartGuide,
    Zones,
    ForceUpdate,
    RequestUpdate,
    Boost,
    BrandId,
    FirmwareId,
    FirmwareUpdate,
    LocalIp
}

/**
 * Returns the constant's declared name.
 */
@JvmName("featureNameOf")
fun getFeatureName(featureName: NetworkFeatureName): String {
    return featureName.name
}

/**
 * The key under which the feature's state is held in the feature-flag maps.
 */
fun NetworkFeatureName.getFeatureName(): FeatureName {
    return FeatureName(this.name)
}
