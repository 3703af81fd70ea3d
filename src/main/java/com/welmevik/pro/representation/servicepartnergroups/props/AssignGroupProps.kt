/*
 * Carries one group as a selectable row: its id, name, type, child groups, optional parent and
 * nesting level, with isSelected the only mutable field.
 */
package com.welmevik.pro.representation.servicepartnergroups.props

import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.SPParentGroup
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType

data class AssignGroupProps(
    val groupId: String,
    val groupName: String,
    val groupType: GroupType,
    val childGroup: List<Group>,
    var isSelected: Boolean,
    val parent: SPParentGroup?,
    val level: Int
)
