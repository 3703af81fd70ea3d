/*
 * Maps each access level to its role identifier, held as a string.
 */
package com.welmevik.pro.representation.security

enum class SecurityLevel(val roleId: String) {

    VIEW("1"),
    EDIT("3"),
    MANAGE("7"),
    BUY("9"),
    ADMIN("31")

}
