/*
 * Wraps a menu's title string as an immutable value with data-class equality.
 */
package com.welmevik.menu.props

data class MenuTitleProps(
    val title: String
)
