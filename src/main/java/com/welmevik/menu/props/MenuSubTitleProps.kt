/*
 * Holds an image id, a title and the action run when the row is clicked.
 */
package com.welmevik.menu.props

data class MenuSubTitleProps(
    val imageId: Int,
    val title: String,
    val clickCommand: () -> Unit
)
