package com.welmevik.pro.representation.spareparts.props

/**
 * Empty strings mean no error and no URL yet.
 */
data class SparePartsDataProps(
    val serialnumberValidationProps: SparePartsProps = SparePartsProps(),
    val serialNumberError: String = "",
    val sparePartsUrl: String = ""
)
