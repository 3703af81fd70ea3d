/*
 * Wraps one OperatingInfoTileProps so it can be passed as its own type.
 */
package com.welmevik.pro.representation.systemdetails.props

data class DetailsOperatingInfoProps(
    val operatingInfoProps: OperatingInfoTileProps
)
