/*
 * Describes one system row in a selection list; only isSelected is mutable, and serialNumber may
 * be null.
 */
package com.welmevik.pro.representation.servicepartnergroups.props

data class AddSystemToGroupProps(
    @JvmField val systemName: String,
    @JvmField val number: String,
    @JvmField val serialNumber: String?,
    @JvmField val userName: String,
    @JvmField val deviceId: String,
    @JvmField var isSelected: Boolean
)
