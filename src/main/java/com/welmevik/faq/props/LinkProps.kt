/*
 * Pairs a numeric id with display text in an immutable data value.
 */
package com.welmevik.faq.props

data class LinkProps(val id: Int, val text: String)
