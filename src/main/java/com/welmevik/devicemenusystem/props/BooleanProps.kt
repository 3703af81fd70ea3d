/*
 * Holds the state of one checkable parameter row; checked can change after creation.
 */
package com.welmevik.devicemenusystem.props

data class BooleanProps(
    val title: String,
    var checked: Boolean,
    val parameterId: Long,
    val enabled: Boolean,
    val haystackRefresh: Boolean
)
