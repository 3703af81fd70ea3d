/*
 * Bundles the serial number inputs, their error text and a spare-parts URL, all starting empty.
 */
package com.welmevik.pro.representation.spareparts.props

data class SparePartsDataProps(
    @JvmField val serialnumberValidationProps: SparePartsProps = SparePartsProps(),
    @JvmField val serialNumberError: String = "",
    @JvmField val sparePartsUrl: String = ""
)
