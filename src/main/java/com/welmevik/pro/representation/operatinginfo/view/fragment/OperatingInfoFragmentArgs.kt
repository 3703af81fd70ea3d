/*
 * Rebuilds typed arguments from a Bundle, where both `parameterModel` and `item` are required and
 * non-null. fromBundle sets the class loader first, then for each key checks presence, the type's
 * Parcelable or Serializable support, and null. A missing or null value throws
 * IllegalArgumentException, and an unsupported type throws UnsupportedOperationException.
 */
package com.welmevik.pro.representation.operatinginfo.view.fragment

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.pro.representation.operatinginfo.props.OperatingInfoParameterModel
import com.welmevik.pro.representation.systemdetails.props.SystemArgs
import java.io.Serializable

data class OperatingInfoFragmentArgs(
    val parameterModel: OperatingInfoParameterModel,
    val item: SystemArgs
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OperatingInfoFragmentArgs {
            // Without the app's class loader, unmarshalling the app's own Parcelable classes from
            // the Bundle can fail.
            bundle.setClassLoader(OperatingInfoFragmentArgs::class.java.classLoader)
            val __parameterModel : OperatingInfoParameterModel?
            if (bundle.containsKey("parameterModel")) {
                // The check is on the class, not the value, so its outcome is the same on every
                // call.
                if (Parcelable::class.java.isAssignableFrom(OperatingInfoParameterModel::class.java) ||
                        Serializable::class.java.isAssignableFrom(OperatingInfoParameterModel::class.java)) {
                    // A value of another type under this key makes the cast throw
                    // ClassCastException.
                    __parameterModel = bundle.get("parameterModel") as OperatingInfoParameterModel?
                } else {
                    throw UnsupportedOperationException(OperatingInfoParameterModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key.
                if (__parameterModel == null) {
                    throw IllegalArgumentException("Argument \"parameterModel\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parameterModel\" is missing and does not have an android:defaultValue")
            }
            val __item : SystemArgs?
            if (bundle.containsKey("item")) {
                // Same presence, type and null checks as for `parameterModel`, applied to `item`.
                if (Parcelable::class.java.isAssignableFrom(SystemArgs::class.java) ||
                        Serializable::class.java.isAssignableFrom(SystemArgs::class.java)) {
                    __item = bundle.get("item") as SystemArgs?
                } else {
                    throw UnsupportedOperationException(SystemArgs::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__item == null) {
                    throw IllegalArgumentException("Argument \"item\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"item\" is missing and does not have an android:defaultValue")
            }
            // Reached only when both values passed every check, so both constructor arguments are
            // non-null.
            return OperatingInfoFragmentArgs(__parameterModel, __item)
        }
    }
}
