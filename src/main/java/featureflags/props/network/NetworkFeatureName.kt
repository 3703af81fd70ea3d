package featureflags.props.network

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
