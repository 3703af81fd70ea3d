/*
 * Defines a contract comparing a serial number with its confirmation entry, producing validation
 * props.
 */
package com.welmevik.pro.representation.spareparts.sparepartsvalidation

import com.welmevik.pro.representation.spareparts.props.SparePartsValidationProps

interface ISerialNumberValidation {

    /**
     * Either argument may be null.
     */
    fun validateConfirmationSerialNumber(
        serialNumber: String?,
        confirmationSerialNumber: String?
    ): SparePartsValidationProps
}
