/*
 * Exact value codes that createHaystackValue matches before trying any parser.
 */
package com.welmevik.haystackparser

enum class ValueType(val value: String) {
    N("N"),
    M("M"),
    R("R"),
    NA("NA"),
    T("T"),
    F("F")
}
