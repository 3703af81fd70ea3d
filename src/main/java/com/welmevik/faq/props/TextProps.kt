/*
 * Wraps a single string of text as FAQ display props.
 */
package com.welmevik.faq.props

data class TextProps(val text: String)
