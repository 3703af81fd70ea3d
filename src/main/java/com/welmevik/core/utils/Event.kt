package com.welmevik.core.utils

/**
 * Wraps a LiveData value so it is consumed once, even when observers re-subscribe after a
 * configuration change.
 */
open class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /**
     * Returns the content only on the first call and null after that.
     */
    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
