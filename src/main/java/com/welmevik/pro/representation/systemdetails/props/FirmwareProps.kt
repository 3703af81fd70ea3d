/*
 * Mutable firmware state: an availability flag defaulting to false and a file name defaulting to
 * empty.
 */
package com.welmevik.pro.representation.systemdetails.props

data class FirmwareProps(
    var newVersionAvailable: Boolean = false,
    var fileName: String = ""
)
