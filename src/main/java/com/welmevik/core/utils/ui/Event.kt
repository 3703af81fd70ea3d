package com.welmevik.core.utils.ui

/**
 * Wraps a value so it is delivered only once; later calls return null.
 */
class Event<out T>(val content: T) {

    var hasBeenHandled = false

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
