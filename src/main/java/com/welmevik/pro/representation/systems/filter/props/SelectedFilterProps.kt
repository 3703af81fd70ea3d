/*
 * Pairs a filter type with the text shown for an applied filter.
 */
package com.welmevik.pro.representation.systems.filter.props

import com.welmevik.pro.utils.FilterType

data class SelectedFilterProps(
    val type: FilterType,
    val displayName: String
)
