/*
 * The three kinds of group, used for props' groupType and parentGroupType.
 */
package com.welmevik.pro.representation.servicepartnergroups.utils

enum class GroupType {
    NEW_TOP_LEVEL_GROUP,
    EXISTING_TOP_LEVEL_GROUP,
    CHILD_GROUP
}
