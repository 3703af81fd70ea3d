package com.welmevik.pro.representation.spareparts.sparepartsvalidation

import android.text.TextUtils

import com.welmevik.pro.representation.spareparts.props.SparePartsValidationProps

/**
 * Class used to validate the entered serial number & confirmation serial number:
 *  if both are the same and if are not empty then it'll return the validation props with no error,
 *  else return the corresponding error
 */
class SerialNumberValidation : ISerialNumberValidation {

    /**
     * Method used to validate the serial number & confirmation serial number
     */
    override fun validateConfirmationSerialNumber(
        serialNumber: String?,
        confirmationSerialNumber: String?
    ): SparePartsValidationProps {
        // Null and "" count as empty here, so a missing serial number gives no error text, only an
        // invalid result.
        return if (TextUtils.isEmpty(serialNumber)) {
            SparePartsValidationProps("", false)
        } else if (TextUtils.isEmpty(confirmationSerialNumber)) {
            // An empty confirmation also stays silent, so no error shows while the user has not
            // typed it yet.
            SparePartsValidationProps("", false)
        } else {
            if (serialNumber != confirmationSerialNumber) {
                // "invalid" is the only error key the fragment maps to a message; any other text
                // shows no error.
                SparePartsValidationProps("invalid", false)
            } else {
                SparePartsValidationProps("", true)
            }
        }
    }

}
