/*
 * Rebuilds this screen's single required navigation argument, a SystemArgs stored under the key
 * "item", from a Bundle, and gives the holder value equality based on that argument. fromBundle
 * first sets the bundle's class loader, then checks in turn that the key is present, that
 * SystemArgs is Parcelable or Serializable, and that the stored value is not null. It throws on
 * the first check that fails, so a returned instance always holds a non-null item.
 */
package com.welmevik.pro.representation.operatinginfo.view.fragment

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import java.io.Serializable

class OperatingInfoListFragmentArgs(
    val item: SystemArgs
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperatingInfoListFragmentArgs {
            // The app's class loader must be set before reading, or the bundle cannot rebuild the
            // app's own Parcelable class.
            bundle.classLoader = OperatingInfoListFragmentArgs::class.java.classLoader
            val __item : SystemArgs?
            if (bundle.containsKey("item")) {
                if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    __item = bundle.get("item") as SystemArgs?
                    if (__item == null) {
                        throw IllegalArgumentException(
                                "Argument \"item\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SystemArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // There is no fallback value, so a navigation that leaves out "item" fails as soon
                // as the arguments are read.
                throw IllegalArgumentException("Required argument \"item\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return OperatingInfoListFragmentArgs(__item)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OperatingInfoListFragmentArgs) return false
        if (item != other.item) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Only item takes part in equals, so hashing only item keeps equal instances hashing
        // alike.
        var result = item.hashCode()
        return result
    }

    override fun toString(): String {
        return "OperatingInfoListFragmentArgs(item=$item)"
    }
}
