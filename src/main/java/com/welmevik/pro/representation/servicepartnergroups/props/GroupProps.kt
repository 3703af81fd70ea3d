package com.welmevik.pro.representation.servicepartnergroups.props

import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.SPParentGroup
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType

/**
 * parentGroups and childGroups may be null when not supplied; isOpen is mutable and defaults to
 * collapsed.
 */
data class GroupProps(
    val id: String,
    val groupName: String,
    val groupType: GroupType,
    val parentGroups: List<SPParentGroup>?,
    val childGroups: List<Group>?,
    val groupLevel: Int,
    val alarm: Boolean,
    val isFirmwareUpdateAvailable: Boolean,
    val online: Boolean,
    var isOpen: Boolean = false
)
