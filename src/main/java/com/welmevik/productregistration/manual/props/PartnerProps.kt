/*
 * Holds a partner's optional name and id, both defaulting to null.
 */
package com.welmevik.productregistration.manual.props

internal data class PartnerProps(
    val name : String? = null,
    val id: String? = null
)
