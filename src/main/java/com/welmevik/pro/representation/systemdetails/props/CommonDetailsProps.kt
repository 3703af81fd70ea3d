/*
 * Holds a SystemDetailsAttribute value together with its label string as immutable data.
 */
package com.welmevik.pro.representation.systemdetails.props

import com.welmevik.pro.representation.systemdetails.utils.SystemDetailsAttribute

data class CommonDetailsProps(
    val type: SystemDetailsAttribute,
    val label: String,
)
