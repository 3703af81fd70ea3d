/*
 * Holds display text, formatted and raw time, step, parameter ID and enabled flag.
 */
package com.welmevik.devicemenusystem.props

data class MenuTimeProps(
    val text: String,
    val timeFormatted: String,
    val time: Int,
    val stepVal: Int,
    val parameterId: Long,
    val enabled: Boolean
)
