/*
 * Holds countdown text together with relative-time flag, time and date values.
 */
package com.welmevik.devicemenusystem.props

data class InfoCountDownProps(
    val text: String, val timeIsRelative: Boolean,
    val timeValue: Long, val dateValue: Long
)
