/*
 * Holds the two screen inputs; the defaults are an empty name and a false edit flag.
 */
package com.welmevik.pro.representation.servicepartnergroups.view.fragment

data class SPGroupsCreateEditFragmentArgs(
    val groupName: String = "",
    val isInEditMode: Boolean = false
)
