/*
 * A plain class, not a data class, so equality is by identity.
 */
package com.welmevik.scheduling.props

class TitleMessageProps(
    val message: String,
)
