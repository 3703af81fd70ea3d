/*
 * Enumerates access levels, each carrying the string used for it.
 */
package com.welmevik.haystackparser

enum class AccessLevelType(val value: String) {
    ALL("All"),
    EAPI("EAPI"),
    PAID("Paid"),
    TECH("Tech"),
    INTERNAL("Internal")
}
