/*
 * Holds invitation form values as strings; numberOfSystems is text and defaults to "1".
 */
package com.welmevik.pro.representation.requestaccess

data class InvitationDetails(val customerEmail: String = "",
                             val customerName: String = "",
                             val numberOfSystems: String = "1",
                             val additionalNote: String = "")
