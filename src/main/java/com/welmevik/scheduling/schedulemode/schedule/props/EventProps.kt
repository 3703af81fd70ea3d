/*
 * Models one scheduled event and carries it through a Parcel. writeToParcel and createFromParcel
 * must keep the same field order. Equality looks only at times and mode.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

import android.os.Parcel
import android.os.Parcelable

import com.welmevik.scheduling.schedulemode.utils.EventType
import com.welmevik.scheduling.schedulemode.utils.ModeType
import kotlinx.parcelize.parcelableCreator

data class EventProps(
    val id: Int,
    val startTime: Long,
    val mode: ModeType,
    val startDay: Int,
    var stopDay: Int,
    val eventType: EventType,
    var endTime: Long = -1,
    var isEnabled: Boolean = true
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * id, days, eventType and isEnabled are ignored, so events on different days with equal times
     * and mode compare equal; null or another type gives false.
     */
    override fun equals(other: Any?): Boolean {
        return other?.let {
            it as? EventProps
        }?.let {
            startTime == it.startTime && endTime == it.endTime && mode.modeId == it.mode.modeId
        } ?: false
    }

    /**
     * This hash uses the same fields as equals: startTime, endTime and mode.modeId.
     */
    override fun hashCode(): Int {
        var result = startTime.hashCode()
        result = 31 * result + mode.modeId.hashCode()
        result = 31 * result + endTime.hashCode()
        return result
    }

    /**
     * Mode is written inline through its own writeToParcel, and the type is written as its enum
     * name for valueOf on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeLong(startTime)
        mode.writeToParcel(out, flags)
        writeInt(startDay)
        writeInt(stopDay)
        writeString(eventType.name)
        writeLong(endTime)
        writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<EventProps> {
        override fun createFromParcel(parcel: Parcel): EventProps {
            // Reads in write order; a null or unknown type name throws, and any nonzero int means
            // enabled.
            return EventProps(
                parcel.readInt(),
                parcel.readLong(),
                parcelableCreator<ModeType>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt(),
                EventType.valueOf(parcel.readString()!!),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EventProps?> = arrayOfNulls(size)
    }

    /**
     * True when start is not before end, e.g. start 22 and end 2; the default endTime of -1 makes
     * any start of -1 or more wrapped.
     */
    fun isWrapped(): Boolean {
        return startTime >= endTime
    }
}
