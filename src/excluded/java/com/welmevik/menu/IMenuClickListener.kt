/*
 * Receives a menu item's click command as a function for the implementer to handle.
 */
package com.welmevik.menu

interface IMenuClickListener {
    fun onItemClicked(clickCommand: (() -> Unit))
}
