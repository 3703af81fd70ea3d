/*
 * Receives the adapter position of an item swiped to the left.
 */
package com.welmevik.notifications.utils.swipe

interface INotificationsSwipeTouchable {
    fun swipeLeft(position: Int)
}
