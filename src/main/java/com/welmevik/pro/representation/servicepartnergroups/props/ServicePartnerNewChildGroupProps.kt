/*
 * Immutable value object describing a group to create or edit: its ids, name and type, its parent
 * and the parent it may be moved under, and its child groups. Being a data class, it gets
 * equality, copy and component functions from all eleven constructor fields.
 */
package com.welmevik.pro.representation.servicepartnergroups.props

import com.welmevik.network.model.common.Group
import com.welmevik.network.model.common.SPParentGroup
import com.welmevik.pro.representation.servicepartnergroups.utils.GroupType

data class ServicePartnerNewChildGroupProps(
    val parentGroupId: String?,
    val targetParentGroupId: String?,
    val targetTopLevelGroupId: String?,
    val groupType: GroupType,
    val groupName: String,
    val groupId: String,
    val isInEditMode: Boolean,
    val parent: SPParentGroup?,
    val childGroup: List<Group>,
    val targetGroupParent: SPParentGroup?,
    val parentGroupType: GroupType?,
) {
    /**
     * Shorter constructor for callers that lack the three extra fields. It sets isInEditMode to
     * false and parentGroupType to null, and puts an empty string in targetTopLevelGroupId.
     */
    constructor(
        parentGroupId: String?,
        targetParentGroupId: String?,
        groupType: GroupType,
        groupName: String,
        groupId: String,
        parent: SPParentGroup?,
        childGroup: List<Group>,
        targetGroupParent: SPParentGroup?,
    ) : this(
        parentGroupId,
        targetParentGroupId,
        "",
        groupType,
        groupName,
        groupId,
        false,
        parent,
        childGroup,
        targetGroupParent,
        null
    )
}
