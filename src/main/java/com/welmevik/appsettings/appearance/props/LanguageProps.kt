/*
 * Holds the selectable languages and a mutable default value for a picker.
 */
package com.welmevik.appsettings.appearance.props

import com.welmevik.core.utils.locale.Language

data class LanguageProps(
    val valueList: List<Language>,
    var defaultValue: String,
)
