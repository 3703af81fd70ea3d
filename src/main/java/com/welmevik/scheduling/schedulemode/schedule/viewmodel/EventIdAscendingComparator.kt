/*
 * Orders items by their EventProps id, smallest first; comparing any item that isn't an EventProps
 * throws a ClassCastException.
 */
package com.welmevik.scheduling.schedulemode.schedule.viewmodel

import com.welmevik.scheduling.schedulemode.schedule.props.EventProps

class EventIdAscendingComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return ((o1 as EventProps).id).compareTo((o2 as EventProps).id)
    }
}
