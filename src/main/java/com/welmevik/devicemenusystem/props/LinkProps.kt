package com.welmevik.devicemenusystem.props

/**
 * An object to pass off data to link.
 */
data class LinkProps(
    val text: String,
    val menuNumber: String,
    val menuId: Long,
    val enabled: Boolean
)
