/*
 * Wraps one text string as a data class with value equality.
 */
package com.welmevik.devicemenusystem.props

data class InfoTextProps(
    val text: String
)
