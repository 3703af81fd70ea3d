/*
 * Reads the required registrationData navigation argument out of a Bundle into a typed holder.
 * fromBundle sets the bundle's class loader, checks that the key exists, checks that
 * RegistrationData is Parcelable or Serializable, casts the stored value and rejects null. Every
 * failure throws an exception instead of falling back to a default value.
 */
package com.welmevik.productregistration.registerproduct

import android.os.Bundle
import android.os.Parcelable
import com.welmevik.productregistration.manual.props.RegistrationData
import java.io.Serializable

data class RegisterProductFragmentArgs(
    val registrationData: RegistrationData
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterProductFragmentArgs {
            // The class loader must be set before get, so that a parcelled RegistrationData can be
            // unmarshalled with this app's classes.
            bundle.setClassLoader(RegisterProductFragmentArgs::class.java.classLoader)
            val __registrationData : RegistrationData?
            if (bundle.containsKey("registrationData")) {
                if (Parcelable::class.java.isAssignableFrom(RegistrationData::class.java) ||
                        Serializable::class.java.isAssignableFrom(RegistrationData::class.java)) {
                    __registrationData = bundle.get("registrationData") as RegistrationData?
                } else {
                    throw UnsupportedOperationException(RegistrationData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null still fails, because the argument is
                // declared non-null.
                if (__registrationData == null) {
                    throw IllegalArgumentException("Argument \"registrationData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"registrationData\" is missing and does not have an android:defaultValue")
            }
            return RegisterProductFragmentArgs(__registrationData)
        }
    }
}
