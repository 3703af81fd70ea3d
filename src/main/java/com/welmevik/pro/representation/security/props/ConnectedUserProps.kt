/*
 * Holds one connected user's name, id, optional email, numeric role and one flag per access level;
 * the role and flags can be changed in place.
 */
package com.welmevik.pro.representation.security.props

data class ConnectedUserProps(
    @JvmField val name: String,
    @JvmField val id: String,
    @JvmField val email: String?,
    @JvmField var roleId: Int,
    @JvmField var isViewAccess: Boolean,
    @JvmField var isEditAccess: Boolean,
    @JvmField var isManageAccess: Boolean,
    @JvmField var isBuyAccess: Boolean,
    @JvmField var isAdmin: Boolean
)
