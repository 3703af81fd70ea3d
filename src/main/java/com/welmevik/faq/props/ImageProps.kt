/*
 * Holds a single image URI string as an immutable data value.
 */
package com.welmevik.faq.props

data class ImageProps(val uri: String)
