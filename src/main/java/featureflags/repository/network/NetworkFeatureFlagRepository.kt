/*
 * Holds one state flow that maps feature names to network feature values and writes into it from
 * three sources: the available-feature response, the selected cloud device and a firmware id. Each
 * setter copies the current map, adds or replaces only its own keys and publishes the copy through
 * update, so keys written by the other setters stay in place. setAvailableFeature also writes
 * access types into the shared DeviceFeatureAccess entries, so calling it changes state outside
 * this class as well as the map. The init block runs it once with a default-constructed response,
 * so the flags and access types have values before any network data arrives.
 */
package featureflags.repository.network

import com.welmevik.core.utils.manager.feature.DeviceFeatureAccess
import com.welmevik.core.utils.manager.feature.demouser.FeatureAccessType
import com.welmevik.network.model.common.AvailableMenuType
import com.welmevik.network.model.common.CloudDevice
import com.welmevik.network.model.response.AvailableFeatureResponse

import featureflags.manager.prefs.IFeatureFlagsPrefManager
import featureflags.props.FeatureData
import featureflags.props.FeatureName

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * This class will performs all the operations related to network feature flags and its state.
 *
 * @property(prefManager) local storage.
 */
class NetworkFeatureFlagRepository constructor(
    private val prefManager: IFeatureFlagsPrefManager,
) : INetworkFeatureFlagRepository {
    /**
     * Starts as an empty map and is returned as-is by featureFlagState; because that property is
     * typed MutableStateFlow, callers can also assign a whole new map directly, bypassing the
     * setters.
     */
    private val _networkFlagsState: MutableStateFlow<Map<FeatureName, FeatureData.NetworkFeature>> = MutableStateFlow(emptyMap())

    init {
        // This runs after the property initializer above, so _networkFlagsState already exists;
        // moving that declaration below the init block would leave it unset when this call reads
        // it.
        setAvailableFeature(AvailableFeatureResponse())
        _networkFlagsState.update {
            val newMap = mutableMapOf<FeatureName, FeatureData.NetworkFeature>()
            newMap.putAll(it)
            newMap
        }
    }

    override val featureFlagState: MutableStateFlow<Map<FeatureName, FeatureData.NetworkFeature>>
        get() = _networkFlagsState

    override fun setAvailableFeature(feature: AvailableFeatureResponse) {
        // Each boolean becomes a one-element access list: true gives ACCESS_FULL, false gives
        // ACCESS_NOTHING.
        DeviceFeatureAccess.AID_MODE.accessType = if (feature.aidMode) {
            arrayListOf(FeatureAccessType.ACCESS_FULL)
        } else {
            arrayListOf(FeatureAccessType.ACCESS_NOTHING)
        }
        DeviceFeatureAccess.RESET_ALARM.accessType = if (feature.resetAlarm) {
            arrayListOf(FeatureAccessType.ACCESS_FULL)
        } else {
            arrayListOf(FeatureAccessType.ACCESS_NOTHING)
        }

        // COMPLETE and SIMPLIFIED both grant full access, so the access list cannot tell the two
        // menu types apart; that difference is kept only in the MenuSystem flag below.
        DeviceFeatureAccess.MENU_SYSTEM.accessType = when (feature.menuSystem) {
            AvailableMenuType.COMPLETE, AvailableMenuType.SIMPLIFIED -> arrayListOf(FeatureAccessType.ACCESS_FULL)
            AvailableMenuType.None -> arrayListOf(FeatureAccessType.ACCESS_NOTHING)
        }

        // Eleven entries under fixed string keys; readers must look them up with exactly the same
        // FeatureName strings.
        val networkFlags = mutableMapOf<FeatureName, FeatureData.NetworkFeature>().apply {
            put(FeatureName("MenuSystem"), FeatureData.NetworkFeature.MenuSystem(feature.menuSystem))
            put(FeatureName("Menu"), FeatureData.NetworkFeature.Menu(feature.menu.menuType, feature.menu.name))
            put(FeatureName("ResetAlarm"), FeatureData.NetworkFeature.ResetAlarm(feature.resetAlarm))
            put(FeatureName("AidMode"), FeatureData.NetworkFeature.AidMode(feature.aidMode))
            put(FeatureName("SmartMode"), FeatureData.NetworkFeature.SmartMode(feature.smartMode))
            put(FeatureName("Scheduling"), FeatureData.NetworkFeature.Scheduling(feature.scheduling))
            put(FeatureName("SmartGuide"), FeatureData.NetworkFeature.SmartGuide(feature.smartGuide))
            put(FeatureName("Zones"), FeatureData.NetworkFeature.Zones(feature.zones))
            put(FeatureName("ForceUpdate"), FeatureData.NetworkFeature.ForceUpdate(feature.forceUpdate))
            put(FeatureName("RequestUpdate"), FeatureData.NetworkFeature.RequestUpdate(feature.requestUpdate))
            put(FeatureName("Boost"), FeatureData.NetworkFeature.Boost(feature.boost))
        }
        // Existing entries go in first, so on a key clash the new response values win, while
        // BrandId, FirmwareUpdate and FirmwareId from the other setters are kept. Because update
        // may run its lambda again under contention, the lambda only builds a map and touches no
        // other state.
        _networkFlagsState.update {
            val newMap = mutableMapOf<FeatureName, FeatureData.NetworkFeature>()
            newMap.putAll(it)
            newMap.apply {
                putAll(networkFlags)
            }
        }
    }

    /**
     * Publishes BrandId and a derived FirmwareUpdate flag; the function returns whatever update
     * returns, which is Unit.
     */
    override fun setCloudDevice(device: CloudDevice) = _networkFlagsState.update {
        val newMap = mutableMapOf<FeatureName, FeatureData.NetworkFeature>()
        newMap.putAll(it)
        newMap.apply {
            put(FeatureName("BrandId"), FeatureData.NetworkFeature.BrandId(device.brandId))
            // If slaves is null, the first condition is false and the else branch compares the
            // device versions alone.
            // For example, current "1.0", desired "1.1" gives true. Current null, desired "2.0"
            // and an empty slave list give false.
            put(
                FeatureName("FirmwareUpdate"),
                FeatureData.NetworkFeature.FirmwareUpdate(
                    // no firmware versions on the device and none on any of its slaves
                    if ((device.currentFwVersion.isNullOrEmpty() || device.desiredFwVersion.isNullOrEmpty()) &&
                        device.slaves?.any { slaveDevice ->
                            !slaveDevice.deviceFirmware?.currentFwVersion.isNullOrEmpty() &&
                                !slaveDevice.deviceFirmware?.pendingFwVersion.isNullOrEmpty()
                        } == false
                    ) {
                        false
                    } else {
                        // Example: current and desired both "1.0", one slave with current "3" and
                        // pending "4", gives true through the slave check alone.
                        device.currentFwVersion != device.desiredFwVersion ||
                            device.slaves?.any { slaveDevice ->
                                slaveDevice.deviceFirmware?.currentFwVersion !=
                                    slaveDevice.deviceFirmware?.pendingFwVersion
                            } == true
                    },
                ),
            )
        }
    }

    /**
     * A later call replaces the earlier FirmwareId; there is only ever one FirmwareId entry in the
     * map.
     */
    override fun setNetworkFeature(id: FeatureData.NetworkFeature.FirmwareId) {
        _networkFlagsState.update {
            val newMap = mutableMapOf<FeatureName, FeatureData.NetworkFeature>()
            newMap.putAll(it)
            newMap.apply {
                put(FeatureName("FirmwareId"), id)
            }
        }
    }
}
