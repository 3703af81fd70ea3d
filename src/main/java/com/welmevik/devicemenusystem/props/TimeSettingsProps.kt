/*
 * Holds a time setting's label, time as an Int and as preformatted text, parameter id and enabled
 * flag.
 */
package com.welmevik.devicemenusystem.props

data class TimeSettingsProps(
    val text: String,
    val timeFormatted: String,
    val time: Int,
    val parameterId: Long,
    val enabled: Boolean
)
