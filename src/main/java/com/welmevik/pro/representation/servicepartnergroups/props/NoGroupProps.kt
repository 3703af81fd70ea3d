/*
 * Wraps a single text value in an immutable data holder.
 */
package com.welmevik.pro.representation.servicepartnergroups.props

data class NoGroupProps(
    @JvmField val text: String
)
