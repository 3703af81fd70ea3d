/*
 * Describes the three navigation actions that lead away from the device-info scanning screen: to
 * manual entry, to Wi-Fi configuration and to device pairing. Each action class holds its
 * arguments as properties and packs them into a fresh Bundle under fixed string keys each time the
 * arguments are read. Each action also pairs that with a fixed action id and value-based equality,
 * hashing and toString. The companion's factory functions build these actions and return them
 * typed only as NavDirections.
 */
package com.welmevik.devicediscovery.wificonfiguration.qrscanning

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.pro.R
import java.io.Serializable

/**
 * The private constructor means this outer class is never instantiated; its nested action classes
 * and companion factories are used instead.
 */
class DeviceInfoScanningFragmentDirections private constructor() {
    class ActionDeviceInfoScanningFragmentToEnterManuallyFragment(val isCellularEnabled : Boolean = false) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The key string is what the destination looks the value up by, so it must stay in
                // step with the argument name there; the default false is always written too.
                result.putBoolean("isCellularEnabled", this.isCellularEnabled)
                return result
            }

        /**
         * This resource id tells the navigation graph which action to follow.
         */
        override val actionId: Int = R.id.action_deviceInfoScanningFragment_to_enterManuallyFragment

        override fun toString(): String =
            "ActionDeviceInfoScanningFragmentToEnterManuallyFragment(isCellularEnabled=${this.isCellularEnabled})"

        /**
         * Equality depends only on isCellularEnabled, so hashing that single field keeps hashCode
         * consistent with equals.
         */
        override fun hashCode(): Int = isCellularEnabled.hashCode()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDeviceInfoScanningFragmentToEnterManuallyFragment) return false
            if (isCellularEnabled != other.isCellularEnabled) return false
            return true
        }
    }

    /**
     * Every parameter has a default, so even an action built with no arguments puts empty strings
     * and false flags into the bundle rather than leaving keys out.
     */
    class ActionDeviceInfoScanningFragmentToWifiConfigurationFragment(
        val ssid: String = "",
        val encryptionType: String = "",
        val passPhrase: String = "",
        val isVerifyPairing: Boolean = false,
        val isCellularEnabled : Boolean = false,
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("ssid", this.ssid)
                result.putString("encryptionType", this.encryptionType)
                result.putString("passPhrase", this.passPhrase)
                result.putBoolean("isVerifyPairing", this.isVerifyPairing)
                result.putBoolean("isCellularEnabled",this.isCellularEnabled)
                return result
            }

        override val actionId: Int = R.id.action_deviceInfoScanningFragment_to_wifiConfigurationFragment

        override fun toString(): String =
            "ActionDeviceInfoScanningFragmentToWifiConfigurationFragment(ssid=${this.ssid}, encryptionType=${this.encryptionType}, passPhrase=${this.passPhrase}, isVerifyPairing=${this.isVerifyPairing}, isCellularEnabled=${this.isCellularEnabled})"

        /**
         * Fields are combined in declaration order with multiplier 31. On the JVM, Boolean hashes
         * are 1231 for true and 1237 for false, so two actions that differ only in
         * isCellularEnabled end up with hashes 6 apart.
         */
        override fun hashCode(): Int {
            var result = ssid.hashCode()
            result = result * 31 + encryptionType.hashCode()
            result = result * 31 + passPhrase.hashCode()
            result = result * 31 + isVerifyPairing.hashCode()
            result = result * 31 + isCellularEnabled.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDeviceInfoScanningFragmentToWifiConfigurationFragment) return false
            if (ssid != other.ssid) return false
            if (encryptionType != other.encryptionType) return false
            if (passPhrase != other.passPhrase) return false
            if (isVerifyPairing != other.isVerifyPairing) return false
            if (isCellularEnabled != other.isCellularEnabled) return false
            return true
        }
    }

    class ActionDeviceInfoScanningFragmentToDevicePairingFragment(val connectionInfo: ConnectionInfoModel? = null) : NavDirections {
        /**
         * Declared final without an initializer; the init block below assigns it once per
         * instance.
         */
        override final val actionId: Int
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The storage method is chosen at runtime by the type of ConnectionInfoModel:
                // Parcelable is preferred, then Serializable. If the model is neither, the key is
                // never written and the bundle stays empty. A null connectionInfo is cast to the
                // nullable type and stored as null under the key.
                if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                    result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                    result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
                }

                return result
            }

        init {
            actionId = R.id.action_deviceInfoScanningFragment_to_devicePairingFragment
        }

        override fun toString(): String =
            "ActionDeviceInfoScanningFragmentToDevicePairingFragment(connectionInfo=${this.connectionInfo})"

        /**
         * A null connectionInfo hashes to 0, matching equals, which treats two null models as
         * equal.
         */
        override fun hashCode(): Int = connectionInfo?.hashCode() ?: 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDeviceInfoScanningFragmentToDevicePairingFragment) return false
            if (connectionInfo != other.connectionInfo) return false
            return true
        }
    }

    /**
     * Callers use these factories rather than the constructors; their defaults match the
     * constructors' defaults one for one.
     */
    companion object {
        fun actionDeviceInfoScanningFragmentToEnterManuallyFragment(isCellularEnabled: Boolean = false): NavDirections =
            ActionDeviceInfoScanningFragmentToEnterManuallyFragment(isCellularEnabled)

        fun actionDeviceInfoScanningFragmentToWifiConfigurationFragment(
            ssid: String = "",
            encryptionType: String = "",
            passPhrase: String = "",
            isVerifyPairing: Boolean = false,
            isCellularEnabled: Boolean = false
        ): NavDirections = ActionDeviceInfoScanningFragmentToWifiConfigurationFragment(
            ssid, encryptionType, passPhrase, isVerifyPairing, isCellularEnabled
        )

        fun actionDeviceInfoScanningFragmentToDevicePairingFragment(connectionInfo: ConnectionInfoModel? = null): NavDirections =
            ActionDeviceInfoScanningFragmentToDevicePairingFragment(connectionInfo)
    }
}
