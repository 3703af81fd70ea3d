/*
 * Builds the navigation actions that leave the device-scanning screen: one to manual entry
 * carrying a cellular flag, and one to pairing carrying optional connection info. Each action
 * pairs a fixed action id with a Bundle that is rebuilt on every read of arguments. The companion
 * functions return these actions typed as NavDirections. Equality and hash depend only on the
 * carried argument.
 */
package com.welmevik.devicediscovery.scanning.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.welmevik.devicediscovery.connectioninfo.ConnectionInfoModel
import com.welmevik.pro.R
import java.io.Serializable

/**
 * The private constructor leaves the nested action classes and the companion functions as the only
 * ways to use this class.
 */
class DeviceScanningFragmentDirections private constructor() {
    class ActionDeviceScanningFragmentToEnterManuallyFragment(
        val isCellularEnabled: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceScanningFragment_to_enterManuallyFragment

        /**
         * A fresh Bundle is made on each access, so changes made to one returned Bundle do not
         * carry into later reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isCellularEnabled", this.isCellularEnabled)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDeviceScanningFragmentToEnterManuallyFragment) return false
            return isCellularEnabled == other.isCellularEnabled
        }

        override fun hashCode(): Int {
            return isCellularEnabled.hashCode()
        }

        override fun toString(): String {
            return "ActionDeviceScanningFragmentToEnterManuallyFragment(isCellularEnabled=$isCellularEnabled)"
        }
    }

    class ActionDeviceScanningFragmentToDevicePairingFragment(
        val connectionInfo: ConnectionInfoModel? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_deviceScanningFragment_to_devicePairingFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // Chooses how to store connectionInfo by checking at run time which interface
            // ConnectionInfoModel implements, preferring Parcelable; if it implements neither, the
            // Bundle stays empty. A null connectionInfo is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                result.putParcelable("connectionInfo", this.connectionInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ConnectionInfoModel::class.java)) {
                result.putSerializable("connectionInfo", this.connectionInfo as Serializable?)
            }
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionDeviceScanningFragmentToDevicePairingFragment) return false
            return connectionInfo == other.connectionInfo
        }

        override fun hashCode(): Int {
            return connectionInfo?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "ActionDeviceScanningFragmentToDevicePairingFragment(connectionInfo=$connectionInfo)"
        }
    }

    companion object {
        fun actionDeviceScanningFragmentToEnterManuallyFragment(isCellularEnabled: Boolean = false): NavDirections =
            ActionDeviceScanningFragmentToEnterManuallyFragment(isCellularEnabled)

        fun actionDeviceScanningFragmentToDevicePairingFragment(connectionInfo: ConnectionInfoModel? = null): NavDirections =
            ActionDeviceScanningFragmentToDevicePairingFragment(connectionInfo)
    }
}
