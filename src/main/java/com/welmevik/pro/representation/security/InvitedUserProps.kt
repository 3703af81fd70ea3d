/*
 * Describes one invited user, with fixed name, id and email, plus a mutable role id and five
 * access flags that can be changed in place.
 */
package com.welmevik.pro.representation.security

/**
 * As a data class, equals and hashCode include the var fields, so changing a flag also changes the
 * object's hash.
 */
data class InvitedUserProps(val name: String,
                            val id: String,
                            val email: String,
                            var roleId: Int,
                            var isViewAccess: Boolean,
                            var isEditAccess: Boolean,
                            var isManageAccess: Boolean,
                            var isBuyAccess: Boolean,
                            var isAdmin: Boolean)
