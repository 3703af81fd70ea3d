package com.welmevik.core.utils.ui

/**
 * Wraps a value so it is delivered only once; later calls return null.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

}
