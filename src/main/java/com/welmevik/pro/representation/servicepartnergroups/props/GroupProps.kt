/*
 * Holds display state for one group in a list: its identity, type, level, parent and child links,
 * and alarm, firmware and online flags. Only isOpen is mutable, and it defaults to false.
 */
package com.welmevik.pro.representation.servicepartnergroups.props

import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.SPParentGroup
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType

data class GroupProps(
    @JvmField val id: String,
    @JvmField val groupName: String,
    @JvmField val groupType: GroupType,
    @JvmField val parentGroups: List<SPParentGroup>?,
    @JvmField val childGroups: List<Group>?,
    @JvmField val groupLevel: Int,
    @JvmField val alarm: Boolean,
    @JvmField val isFirmwareUpdateAvailable: Boolean,
    @JvmField val online: Boolean,
    @JvmField var isOpen: Boolean = false
)
