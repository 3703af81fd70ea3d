package com.welmevik.devicediscovery.utils.manager.wifi

/**
 * Holds no members and is not used by any code in this package.
 */
internal class DeviceWifiManagerExternalSyntheticApiModelOutline5 {
}
