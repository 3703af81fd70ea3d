/*
 * Lists, as a closed set of subtypes, every state the device pairing flow can report, so a `when`
 * over DevicePairingState can be exhaustive. Most states are singletons compared by identity,
 * while the data-class states carry an isCellularEnabled flag or discovered results and compare by
 * value.
 */
package com.welmevik.devicediscovery.pairing.repository

sealed class DevicePairingState {
    object VerifyingToken : DevicePairingState()
    object VerifyingOfflineToken : DevicePairingState()
    object DeviceOffline : DevicePairingState()
    data class WifiAccessPoint(val isCellularEnabled: Boolean = false) : DevicePairingState()
    object DeviceDifferentEnvironment : DevicePairingState()
    data class ShowWifiSelectionList(val isCellularEnabled: Boolean = false) : DevicePairingState()
    object Error5GhzNetwork : DevicePairingState()
    object NoDevices : DevicePairingState()
    object NoDeviceOnLocalIP : DevicePairingState()
    object PairingSlow : DevicePairingState()
    object Error : DevicePairingState()
    object Pairing : DevicePairingState()
    object Success : DevicePairingState()
    data class WifiReconfiguration(val isCellularEnabled: Boolean = false) : DevicePairingState()
    object Aborted : DevicePairingState()
    object WaitingButtonPress : DevicePairingState()

    /**
     * Equality and hashCode depend only on token, as a data class would generate, and toString
     * prints the full token.
     */
    class CellularPairingLongPollingToken(val token: String) : DevicePairingState() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CellularPairingLongPollingToken) return false

            if (token != other.token) return false

            return true
        }

        override fun hashCode(): Int {
            return token.hashCode()
        }

        override fun toString(): String {
            return "CellularPairingLongPollingToken(token=$token)"
        }
    }

    data object CellularConnectionPolling : DevicePairingState()
    data class UpdateDeviceNetwork(val isCellularEnabled: Boolean) : DevicePairingState()
    data object CellularConnectionErrorPolling : DevicePairingState()
    /**
     * Both the discovered items and the connection info take part in equality.
     */
    data class MyDevicesDiscovered(
        val items: List<DeviceSearchResult>,
        val connectInfo: WelmevikConnectInfo
    ) : DevicePairingState()
}
