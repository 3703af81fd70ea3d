package com.welmevik.pro.representation.servicepartnergroups.view.fragment

/**
 * Carries whether the add-systems screen edits an existing group.
 */
data class SPGroupsAddSystemsFragmentArgs(
    val isInEditMode: Boolean)
