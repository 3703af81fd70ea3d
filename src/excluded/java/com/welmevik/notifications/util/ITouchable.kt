/*
 * Receives left-swipe events with the item's adapter position and view type.
 */
package com.welmevik.notifications.util

interface ITouchable {
    fun swipeLeft(position: Int, viewType: Int)
}
