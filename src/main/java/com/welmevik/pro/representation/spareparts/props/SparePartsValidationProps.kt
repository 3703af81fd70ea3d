/*
 * Pairs a validation message with its result; either may be null.
 */
package com.welmevik.pro.representation.spareparts.props

data class SparePartsValidationProps(
    val message: String?,
    val isValid:Boolean?
)
