package com.welmevik.core.utils

/**
 * Wraps a LiveData value so it is consumed once, even when observers re-subscribe after a
 * configuration change.
 */
open class Event<out T>(val content: T) {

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

    /**
     * Property form of [getContentIfNotHandled].
     */
    @get:JvmName("contentIfNotHandledValue")
    val contentIfNotHandled: T? get() = getContentIfNotHandled()

    /**
     * Returns the content whether or not it has been handled.
     */
    fun peekContent(): T = content
}
