package com.welmevik.devicediscovery.pairing.repository

import androidx.lifecycle.Observer

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Matches equals, so equal observers share a hash code.
     */
    override fun hashCode(): Int = function.hashCode()
}
