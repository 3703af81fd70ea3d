/*
 * Rebuilds the scheduling screen's one required argument from a Bundle, reading the "systemType"
 * key that the directions write. fromBundle either returns the args or throws.
 */
package com.welmevik.pro.representation.systemdetails.view.fragment

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.core.utils.SystemType
import java.io.Serializable

data class SystemDetailsSchedulingFragmentArgs(
    val systemType: SystemType
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SystemDetailsSchedulingFragmentArgs {
            // Setting this class loader lets the Bundle resolve the app's own Parcelable or
            // Serializable classes when it unpacks the value.
            bundle.setClassLoader(SystemDetailsSchedulingFragmentArgs::class.java.classLoader)
            val __systemType : SystemType?
            if (bundle.containsKey("systemType")) {
                if (Parcelable::class.java.isAssignableFrom(SystemType::class.java) ||
                        Serializable::class.java.isAssignableFrom(SystemType::class.java)) {
                    // The value is read with a generic get and a cast, which works whether it was
                    // stored as Parcelable or as Serializable. A value of another type fails the
                    // cast with a ClassCastException.
                    __systemType = bundle.get("systemType") as SystemType?
                } else {
                    throw UnsupportedOperationException(SystemType::class.java.name + " must " +
                            "implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected, just as a missing key is
                // rejected below, so systemType is never null afterwards.
                if (__systemType == null) {
                    throw IllegalArgumentException("Argument \"systemType\" is marked as " +
                            "non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemType\" is missing " +
                        "and does not have an android:defaultValue")
            }
            return SystemDetailsSchedulingFragmentArgs(__systemType)
        }
    }
}
