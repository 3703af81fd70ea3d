/*
 * Contract for handling a leftward swipe on the item at a given position.
 */
package com.welmevik.core.utils.ui.swipe

interface IItemSwipeTouchable {
    fun swipeLeft(position: Int)
}
