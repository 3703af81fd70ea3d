/*
 * Holds a text setting's value, hint, length limit, input flags and parameter id; all fields are
 * constructor values and only hint can be reassigned.
 */
package com.welmevik.devicemenusystem.props

data class TextSettingsProps(
    val text: String,
    var hint: String,
    val maxLength: Int,
    val parameterId: Long,
    val enabled: Boolean,
    val isNumeric: Boolean,
    val inputRegex: String?,
    val textHelper: String?,
    val haystackRefresh : Boolean
)
