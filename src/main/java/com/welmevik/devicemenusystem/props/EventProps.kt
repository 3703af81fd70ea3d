package com.welmevik.devicemenusystem.props

// Properties keep text first for equals/hashCode/toString; callers pass the event id first.
data class EventProps private constructor(val text: String, val eventId: Long, val enabled: Boolean) {
    /**
     * Callers give the id first; the private order keeps text first in generated members.
     */
    constructor(eventId: Long, text: String, enabled: Boolean) : this(text, eventId, enabled)
}
