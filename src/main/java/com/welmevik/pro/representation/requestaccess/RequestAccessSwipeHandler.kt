/*
 * Reports a left swipe at the given position to the implementer.
 */
package com.welmevik.pro.representation.requestaccess

interface RequestAccessSwipeHandler {

    fun onSwipeLeft(position: Int)

}
