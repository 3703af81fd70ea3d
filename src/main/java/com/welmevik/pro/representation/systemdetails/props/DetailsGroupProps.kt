/*
 * Groups status props with optional customer and firmware props, where null means absent.
 */
package com.welmevik.pro.representation.systemdetails.props

data class DetailsGroupProps(
    val statusProps: StatusProps,
    val customerProps: CustomerProps?,
    val firmwareProps: FirmwareProps?
)
