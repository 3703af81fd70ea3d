/*
 * Rebuilds a fragment's navigation arguments from a Bundle, requiring a non-null FirmwareItemProps
 * stored under the "firmwareItem" key. fromBundle is the only entry point, and a missing key or a
 * null value makes it throw IllegalArgumentException instead of returning.
 */
package com.welmevik.pro.representation.firmware

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

data class FirmwareIOFragmentArgs(val firmwareItem: FirmwareItemProps) {

    companion object {
        fun fromBundle(bundle: Bundle): FirmwareIOFragmentArgs {
            // The bundle's class loader is set to this app's loader before any read, so the stored
            // Parcelable can be unmarshalled as FirmwareItemProps.
            bundle.setClassLoader(FirmwareIOFragmentArgs::class.java.classLoader)
            val firmwareItem: FirmwareItemProps?
            if (bundle.containsKey("firmwareItem")) {
                if (Parcelable::class.java.isAssignableFrom(FirmwareItemProps::class.java) || Serializable::class.java.isAssignableFrom(
                        FirmwareItemProps::class.java)
                ) {
                    // The cast allows null, so a key that is present with a null value reaches the
                    // explicit check below.
                    firmwareItem = bundle["firmwareItem"] as FirmwareItemProps?
                    if (firmwareItem == null) {
                        throw IllegalArgumentException("Argument \"firmwareItem\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FirmwareItemProps::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firmwareItem\" is missing and does not have an android:defaultValue")
            }
            return FirmwareIOFragmentArgs(firmwareItem)
        }
    }
}
