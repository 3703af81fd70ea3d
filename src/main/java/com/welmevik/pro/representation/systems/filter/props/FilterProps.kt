/*
 * Holds one filter option: its type and label, a selection flag that can change in place, and
 * nullable address, invitation user name, alarm, online and tag values.
 */
package com.welmevik.pro.representation.systems.filter.props

import com.welmevik.pro.representation.systems.props.SystemAddressProps
import com.welmevik.pro.utils.FilterType

data class FilterProps(
    val type: FilterType,
    val displayName: String,
    var isSelected: Boolean,
    val address: SystemAddressProps?,
    val invitationUserName: String?,
    val alarm: Boolean?,
    val online: Boolean?,
    val tags: List<String>?,
    val currentSelectedFilter: Boolean? = false
)
