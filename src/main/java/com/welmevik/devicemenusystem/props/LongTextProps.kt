/*
 * Holds a single block of text for a long-text display.
 */
package com.welmevik.devicemenusystem.props

data class LongTextProps(
    val text: String
)
