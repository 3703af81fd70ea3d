/*
 * Holds the two required string navigation arguments and rebuilds them from a Bundle. It throws
 * IllegalArgumentException as soon as either key is absent or maps to null.
 */
package com.welmevik.pro.representation.firmware.firmwareupload

import android.os.Bundle

data class FirmwareUploadFragmentArgs(
    val systemId: String,
    val firmwareTypeId: String
) {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FirmwareUploadFragmentArgs {
            // Sets the class loader the bundle uses when unparcelling its contents.
            bundle.setClassLoader(FirmwareUploadFragmentArgs::class.java.classLoader)
            val __systemId : String?
            if (bundle.containsKey("systemId")) {
                __systemId = bundle.getString("systemId")
                if (__systemId == null) {
                    throw IllegalArgumentException("Argument \"systemId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"systemId\" is missing and does not have an android:defaultValue")
            }
            val __firmwareTypeId : String?
            if (bundle.containsKey("firmwareTypeId")) {
                __firmwareTypeId = bundle.getString("firmwareTypeId")
                if (__firmwareTypeId == null) {
                    throw IllegalArgumentException("Argument \"firmwareTypeId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firmwareTypeId\" is missing and does not have an android:defaultValue")
            }
            // Both values were checked non-null above. For example, a bundle holding only systemId
            // throws at the firmwareTypeId check and never gets here.
            return FirmwareUploadFragmentArgs(__systemId,__firmwareTypeId)
        }
    }
}
