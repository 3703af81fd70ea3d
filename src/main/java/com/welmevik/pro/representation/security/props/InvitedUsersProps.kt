package com.welmevik.pro.representation.security.props

/**
 * Invited users always have a non-null email. The role id and access flags stay mutable.
 */
data class InvitedUsersProps(
    val id: String,
    val email: String,
    var roleId: Int,
    var isViewAccess: Boolean,
    var isEditAccess: Boolean,
    var isManageAccess: Boolean,
    var isBuyAccess: Boolean,
    var isAdmin: Boolean
)
