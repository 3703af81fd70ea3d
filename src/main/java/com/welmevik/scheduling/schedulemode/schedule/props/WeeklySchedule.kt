/*
 * Holds one schedule's events for a week and works out what happens to existing events when a new
 * one is placed. trimEvent collects the events that clash on the chosen day and sorts each into
 * one of four cases by whether it and the new event wrap (per isWrapped()). It returns a pair:
 * pieces cut from earlier events come first, and the earlier events that were cut or covered come
 * second. Pieces are numbered from newEventId + 1, and isBlockWrap, derived from weekFormatId,
 * decides which overlap rules apply. Reading nextEventId reorders eventList in place.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.WeekFormat

/**
 * eventList and weekFormatId are mutable vars, so equals and hashCode results change whenever they
 * are reassigned or the list is edited or reordered.
 */
data class WeeklySchedule(
    val scheduleId: Int = 0,
    var weekFormatId: Int = 0,
    var eventList: ArrayList<EventProps> = arrayListOf(),
    var isEndTimeEnabled: Boolean = false,
) {

    /**
     * Returns one more than the highest id, or 1 for an empty list. For example, ids [3, 1, 2] are
     * sorted to [1, 2, 3] and the result is 4.
     */
    val nextEventId: Int
        get() {
            var eventId = 1
            if (eventList.isNotEmpty()) {
                if (eventList.size > 1) {
                    // Sorting changes the order of eventList itself, not a copy, so the caller
                    // sees the new order and equals/hashCode may change. A single element needs no
                    // sort.
                    eventList.sortBy { it.id }
                }
                eventId += eventList.last().id
            }
            return eventId
        }

    /**
     * Any weekFormatId that matches no WeekFormat id falls back to FORMAT_INDIVIDUAL_DAYS rather
     * than failing.
     */
    val weekFormat: WeekFormat
        get() = WeekFormat.values().firstOrNull { it.id == weekFormatId }
            ?: WeekFormat.FORMAT_INDIVIDUAL_DAYS

    /**
     * Any non-zero weekFormatId counts as block-wrap, even an id with no matching WeekFormat.
     */
    val isBlockWrap: Boolean
        get() = weekFormatId != 0

    /**
     * Mutates nothing on the schedule: prevEvent objects are only referenced, and pieces are
     * copies. Every rule below keeps the first matching branch, so reordering the conditions
     * changes results.
     */
    fun trimEvent(
        newEvent: EventProps,
        selectedDay: Int,
        newEventId: Int,
    ): Pair<ArrayList<EventProps>, ArrayList<EventProps>> {
        val splitEvents: ArrayList<EventProps> = arrayListOf()
        val blankEvents: ArrayList<EventProps> = arrayListOf()
        // First piece id; a second piece from the same prevEvent takes commonEventId + 1. For
        // example, newEventId 10 gives pieces 11 and 12.
        val commonEventId = newEventId + 1
        val conflictEvents: ArrayList<EventProps> = arrayListOf()
        // Events starting on the selected day, or non-blank events wrapping into it
        eventList.onEach {
            if (it.startDay == selectedDay) {
                conflictEvents.add(it)
            } else if (it.isWrapped() && it.stopDay == selectedDay && (!isBlockWrap && it.eventType != EventType.BLANK)) {
                conflictEvents.add(it)
            }
        }
        // Each conflicting event is judged against the original newEvent independently, so the
        // pieces from several conflicts can share ids.
        conflictEvents.onEach { prevEvent ->
            val wrapType = when {
                prevEvent.isWrapped() && newEvent.isWrapped() -> EventState.BOTH_EVENT_WRAPPED
                prevEvent.isWrapped() -> EventState.PREVIOUS_EVENT_WRAPPED
                newEvent.isWrapped() -> EventState.NEW_EVENT_WRAPPED
                else -> EventState.BOTH_EVENT_NOT_WRAPPED
            }
            val prevEventStartTime = prevEvent.startTime
            val newEventStartTime = newEvent.startTime
            when (wrapType) {
                EventState.NEW_EVENT_WRAPPED -> {
                    val prevEventEndTime = prevEvent.endTime
                    val newEventEndTime = newEvent.endTime

                    // Outside block-wrap this only needs the new event to start later than
                    // prevEvent; in block-wrap the new event must also end before prevEvent ends.
                    // Otherwise prevEvent is blanked with no piece.
                    if (newEventStartTime > prevEventStartTime && (newEventEndTime < prevEventEndTime || !isBlockWrap)) {
                        // Keeps the stretch between the new event's end and its start. For
                        // example, prev 100–900 and new 700–300 gives a piece 300–700.
                        if (isBlockWrap && newEventEndTime > prevEventStartTime && newEventStartTime < prevEventEndTime) {
                            blankEvents.add(prevEvent)
                            performOperationIfDifferentEvent(newEvent, prevEvent) {
                                splitEvents.add(
                                    prevEvent.copy(
                                        id = commonEventId,
                                        startTime = newEventEndTime,
                                        endTime = newEventStartTime,
                                    ),
                                )
                            }
                        } else if (isBlockWrap && newEventEndTime > prevEventStartTime && newEventEndTime < prevEventEndTime) {
                            blankEvents.add(prevEvent)
                            performOperationIfDifferentEvent(newEvent, prevEvent) {
                                splitEvents.add(
                                    prevEvent.copy(
                                        id = commonEventId,
                                        startTime = newEventEndTime,
                                    ),
                                )
                            }
                        } else if (prevEventStartTime + 1 <= newEventStartTime && newEventStartTime < prevEventEndTime) {
                            // Keeps prevEvent's head up to the new start. For example, prev
                            // 100–500 and a wrapped new event from 300 leave 100–300. If none of
                            // the three tests match, prevEvent is left untouched.
                            blankEvents.add(prevEvent)
                            performOperationIfDifferentEvent(newEvent, prevEvent) {
                                splitEvents.add(
                                    prevEvent.copy(
                                        id = commonEventId,
                                        endTime = newEventStartTime,
                                    ),
                                )
                            }
                        }
                    } else {
                        // Reached when the new event starts at or before prevEvent, or, in
                        // block-wrap, ends at or after it.
                        blankEvents.add(prevEvent)
                    }
                }
                EventState.PREVIOUS_EVENT_WRAPPED -> {
                    val newEventEndTime = newEvent.endTime
                    val prevEventEndTime = prevEvent.endTime
                    val newStartDay = newEvent.startDay
                    val prevStartDay = prevEvent.startDay
                    // In this exact case prevEvent is blanked whole, with no pieces kept.
                    if (!isBlockWrap && newEventStartTime == 0L && prevEventEndTime == 86400L) {
                        blankEvents.add(prevEvent)
                    } else if (isBlockWrap && newEventEndTime < prevEventEndTime) {
                        // Splits prevEvent in two: a head kept to its start day that ends where
                        // the new event starts, and a tail starting where the new event ends, on
                        // the original days.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    stopDay = prevEvent.startDay,
                                    endTime = newEventStartTime,
                                ),
                            )
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId + 1,
                                    startTime = newEventEndTime,
                                ),
                            )
                        }
                    } else if (newEventStartTime < prevEventStartTime && !isBlockWrap) {
                        // Applies only when prevEvent stops on the new event's start day and the
                        // new event ends no later. Otherwise nothing is changed, and the later
                        // PREVIOUS_EVENT_WRAPPED tests are not tried.
                        if (prevEvent.isWrapped() && prevEvent.stopDay == newStartDay && newEvent.endTime <= prevEvent.endTime) {
                            blankEvents.add(prevEvent)
                            performOperationIfDifferentEvent(newEvent, prevEvent) {
                                splitEvents.add(
                                    prevEvent.copy(
                                        id = commonEventId,
                                        stopDay = newEvent.startDay,
                                        endTime = newEventStartTime,
                                    ),
                                )
                                splitEvents.add(
                                    prevEvent.copy(
                                        id = commonEventId + 1,
                                        startDay = newEvent.startDay,
                                        startTime = newEventEndTime,
                                    ),
                                )
                            }
                        }
                    } else if (newEventStartTime < prevEventStartTime && newEventEndTime < prevEventEndTime && isBlockWrap) {
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    stopDay = prevEvent.startDay,
                                    endTime = prevEventEndTime,
                                ),
                            )
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId + 1,
                                    startTime = newEventStartTime,
                                    endTime = newEventEndTime,
                                    startDay = newEvent.startDay,
                                    stopDay = newEvent.stopDay,
                                ),
                            )
                        }
                    } else if (newEventStartTime > prevEventStartTime) {
                        // When the start days differ, prevEvent is left unchanged.
                        if (newStartDay == prevStartDay) {
                            blankEvents.add(prevEvent)
                            performOperationIfDifferentEvent(newEvent, prevEvent) {
                                splitEvents.add(
                                    prevEvent.copy(
                                        id = commonEventId,
                                        stopDay = prevEvent.startDay,
                                        endTime = newEventStartTime,
                                    ),
                                )
                                splitEvents.add(
                                    prevEvent.copy(
                                        id = commonEventId + 1,
                                        startTime = newEventEndTime,
                                    ),
                                )
                            }
                        }
                    } else if (isBlockWrap && newEventEndTime > prevEventStartTime && newEventStartTime < prevEventEndTime) {
                        // Keeps the gap from the new end to the new start, as in the
                        // NEW_EVENT_WRAPPED block-wrap case.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    startTime = newEventEndTime,
                                    endTime = newEventStartTime,
                                ),
                            )
                        }
                    } else if (isBlockWrap && newEventStartTime < prevEventEndTime && newEventEndTime >= prevEventEndTime) {
                        // The new event covers prevEvent's end, so only the part after the new
                        // event's end survives.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    startTime = newEventEndTime,
                                ),
                            )
                        }
                    } else if (newEventStartTime <= prevEventStartTime && prevEventStartTime < newEventEndTime) {
                        // The new event covers prevEvent's start, so the kept piece begins where
                        // the new event ends.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    startTime = newEventEndTime,
                                ),
                            )
                        }
                    }
                }
                EventState.BOTH_EVENT_WRAPPED -> {
                    val newEventEndTime = newEvent.endTime
                    val prevEventEndTime = prevEvent.endTime
                    val newStartDay = newEvent.startDay
                    val prevStartDay = prevEvent.startDay

                    if (newEventStartTime <= prevEventStartTime && newEventEndTime >= prevEventEndTime) {
                        // With matching times but a different start day, prevEvent is neither
                        // blanked nor split.
                        if (newStartDay == prevStartDay) {
                            blankEvents.add(prevEvent)
                        }
                    } else if (newEventStartTime > prevEventStartTime && newEventEndTime < prevEventEndTime) {
                        blankEvents.add(prevEvent)
                        // The new event lies inside prevEvent, so prevEvent becomes a head ending
                        // on its start day and a tail beginning the following day.
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    endTime = newEventStartTime,
                                    stopDay = prevEvent.startDay,
                                ),
                            )
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId + 1,
                                    startDay = if (prevEvent.startDay == 6) 0 else prevEvent.startDay + 1,
                                    startTime = newEventEndTime,
                                ),
                            )
                        }
                    } else if (newEventEndTime < prevEventEndTime) {
                        // Here the new event starts at or before prevEvent, so only the tail on
                        // prevEvent's stop day is kept, beginning at the new end.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    startDay = prevEvent.stopDay,
                                    startTime = newEventEndTime,
                                ),
                            )
                        }
                    } else {
                        // Here the new event starts later and ends at or after prevEvent, so only
                        // the head on prevEvent's start day is kept, ending at the new start.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(
                                prevEvent.copy(
                                    id = commonEventId,
                                    endTime = newEventStartTime,
                                    stopDay = prevEvent.startDay,
                                ),
                            )
                        }
                    }
                }
                EventState.BOTH_EVENT_NOT_WRAPPED -> {
                    val newEventEndTime = newEvent.endTime
                    val prevEventEndTime = prevEvent.endTime
                    // The new event covers prevEvent fully, so prevEvent is blanked with no piece.
                    if (newEventStartTime <= prevEventStartTime && newEventEndTime >= prevEventEndTime) {
                        blankEvents.add(prevEvent)
                    } else if (newEventStartTime > prevEventStartTime && newEventEndTime < prevEventEndTime) {
                        // Because onEach is inline, the return below leaves trimEvent itself, so
                        // pieces already gathered are returned and later conflicts are skipped.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(prevEvent.copy(id = commonEventId, endTime = newEventStartTime))
                            splitEvents.add(prevEvent.copy(id = commonEventId + 1, startTime = newEventEndTime))
                        }
                        // New event lies inside the previous one: nothing else to trim
                        return Pair(splitEvents, blankEvents)
                    } else if (prevEventStartTime + 1 <= newEventEndTime && newEventEndTime < prevEventEndTime) {
                        // Trims prevEvent's head. For example, prev 100–500 and new 50–200 leave
                        // 200–500.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(prevEvent.copy(id = commonEventId, startTime = newEventEndTime))
                        }
                    } else if (prevEventStartTime + 1 <= newEventStartTime && newEventStartTime < prevEventEndTime) {
                        // Trims prevEvent's tail. For example, prev 100–500 and new 300–600 leave
                        // 100–300. Events that do not overlap match no test and stay unchanged.
                        blankEvents.add(prevEvent)
                        performOperationIfDifferentEvent(newEvent, prevEvent) {
                            splitEvents.add(prevEvent.copy(id = commonEventId, endTime = newEventStartTime))
                        }
                    }
                }
            }
        }
        // A wrapped event without conflicts is trimmed again on the following day
        if (conflictEvents.isEmpty() && newEvent.isWrapped() && !isBlockWrap) {
            if (newEvent.endTime <= newEvent.startTime) {
                // Saturday-style rollover: 6 becomes 0, otherwise the day goes up by one.
                val newSelectedDay = if (selectedDay == 6) 0 else selectedDay + 1
                // Repeats the check for the part after the wrap, starting at 0 on the next day.
                // Passing commonEventId keeps nested piece ids above this call's; for example, 10
                // here makes the nested call use 12 and 13. The copy keeps newEvent's id.
                val eventPair: Pair<ArrayList<EventProps>, ArrayList<EventProps>> = trimEvent(
                    newEvent.copy(
                        startTime = 0L,
                        endTime = newEvent.endTime,
                        startDay = newSelectedDay,
                        stopDay = newSelectedDay,
                    ),
                    newSelectedDay,
                    commonEventId,
                )

                // Results from the next day are appended after this day's, in the same split/blank
                // order.
                splitEvents.addAll(eventPair.first)
                blankEvents.addAll(eventPair.second)
            }
        }
        return Pair(splitEvents, blankEvents)
    }

    private fun performOperationIfDifferentEvent(
        newEvent: EventProps,
        prevEvent: EventProps,
        operation: () -> Unit,
    ) {
        // When the new event is an edited copy of prevEvent (same id), prevEvent is still blanked
        // by the caller branch, but no pieces of itself are produced.
        if (newEvent.id != prevEvent.id) {
            operation.invoke()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WeeklySchedule) return false
        val localId = other.scheduleId
        if (this.scheduleId != localId) return false
        if (this.weekFormatId != other.weekFormatId) return false
        // ArrayList equality is element-wise and order-sensitive, so the same events in a
        // different order are not equal.
        if (this.eventList != other.eventList) return false
        if (this.isEndTimeEnabled != other.isEndTimeEnabled) return false
        return true
    }

    override fun hashCode(): Int {
        var result = scheduleId.hashCode()
        // Int.hashCode() is the value itself, so weekFormatId is added directly. Combining the
        // same four properties that equals compares keeps the two consistent.
        result = 31 * result + weekFormatId
        result = 31 * result + eventList.hashCode()
        result = 31 * result + isEndTimeEnabled.hashCode()
        return result
    }
}
