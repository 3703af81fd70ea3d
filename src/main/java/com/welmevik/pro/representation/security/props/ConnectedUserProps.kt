package com.welmevik.pro.representation.security.props

/**
 * The role id and access flags are var and can change, while name and id stay fixed. The email may
 * be null.
 */
data class ConnectedUserProps(
    val name: String,
    val id: String,
    val email: String?,
    var roleId: Int,
    var isViewAccess: Boolean,
    var isEditAccess: Boolean,
    var isManageAccess: Boolean,
    var isBuyAccess: Boolean,
    var isAdmin: Boolean
)
