package com.welmevik.pro.representation.main

/**
 * Observer callback that ignores the emitted value.
 * */
class SubscribeToObserversAction : (Unit) -> Unit {
    /**
     * Exists only to satisfy a callback signature; the emitted value carries nothing to handle.
     */
    override fun invoke(unit: Unit) {
    }
}
