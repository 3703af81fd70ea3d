/*
 * Receives the stored action of a clicked menu row from the adapter.
 */
package com.welmevik.menu.utils

interface IMenuClickListener {
    fun onItemClicked(clickCommand:()->Unit)
}
