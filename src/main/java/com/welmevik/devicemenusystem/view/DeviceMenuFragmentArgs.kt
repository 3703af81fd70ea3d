/*
 * Turns a navigation argument Bundle into a typed DeviceMenuFragmentArgs value. fromBundle reads
 * menu_id, device_id, isLink and system_type in that order. It fails with IllegalArgumentException
 * on the first required key that is absent or holds null, so callers get either a fully populated
 * object or an exception.
 */
package com.welmevik.devicemenusystem.view

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.core.utils.SystemType
import java.io.Serializable

data class DeviceMenuFragmentArgs(
    val menuId: Long,
    val deviceId: String,
    val systemType: SystemType,
    val isLink: Boolean
) {

    companion object {
        /**
         * The suppression covers the unchecked cast and the deprecated untyped Bundle.get used to
         * read system_type.
         */
        @Suppress("unchecked_cast", "deprecation")
        fun fromBundle(bundle: Bundle): DeviceMenuFragmentArgs {
            // The class loader is set before any read so that a custom Parcelable or Serializable
            // value such as system_type can be unmarshalled.
            bundle.setClassLoader(DeviceMenuFragmentArgs::class.java.classLoader)
            val __menuId : Long
            if (bundle.containsKey("menu_id")) {
                // getLong is only reached after containsKey, so a stored 0 is kept as a real value
                // and is not confused with a missing key.
                __menuId = bundle.getLong("menu_id")
            } else {
                throw IllegalArgumentException("Required argument \"menu_id\" is missing and does not have an android:defaultValue")
            }
            val __deviceId : String?
            if (bundle.containsKey("device_id")) {
                __deviceId = bundle.getString("device_id")
                if (__deviceId == null) {
                    throw IllegalArgumentException("Argument \"device_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"device_id\" is missing and does not have an android:defaultValue")
            }
            val __isLink : Boolean
            if (bundle.containsKey("isLink")) {
                __isLink = bundle.getBoolean("isLink")
            } else {
                // isLink is the only optional argument: an absent key yields false, while menu_id,
                // device_id and system_type must be present.
                __isLink = false
            }
            val __systemType : SystemType?
            if (bundle.containsKey("system_type")) {
                // This test depends only on the SystemType class and not on the bundle contents,
                // so in a given build it always takes the same branch.
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    __systemType = bundle.get("system_type") as SystemType?
                    if (__systemType == null) {
                        throw IllegalArgumentException("Argument \"system_type\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"system_type\" is missing and does not have an android:defaultValue")
            }
            // Every throwing branch has been passed, so the checked locals are smart-cast to the
            // non-null constructor parameter types.
            return DeviceMenuFragmentArgs(__menuId, __deviceId, __systemType, __isLink)
        }
    }
}
