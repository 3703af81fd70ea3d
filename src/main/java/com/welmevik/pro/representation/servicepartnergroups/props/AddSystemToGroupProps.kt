package com.welmevik.pro.representation.servicepartnergroups.props

/**
 * isSelected is var so the selection can be toggled in place.
 */
data class AddSystemToGroupProps(
    val systemName: String,
    val number: String,
    val serialNumber: String?,
    val userName: String,
    val deviceId: String,
    var isSelected: Boolean
)
