/*
 * Holds one invited user's id, email, numeric role and access-level flags, which can be changed in
 * place along with the role.
 */
package com.welmevik.pro.representation.security.props

data class InvitedUsersProps(
    @JvmField val id: String,
    @JvmField val email: String,
    @JvmField var roleId: Int,
    @JvmField var isViewAccess: Boolean,
    @JvmField var isEditAccess: Boolean,
    @JvmField var isManageAccess: Boolean,
    @JvmField var isBuyAccess: Boolean,
    @JvmField var isAdmin: Boolean
)
