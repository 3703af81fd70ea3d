/*
 * Parcelable pair of start and end days, written as two ints and read back in the same order.
 */
package com.welmevik.scheduling.schedulemode.schedule.props

import android.os.Parcel
import android.os.Parcelable

data class DayRange(
    val startDay: Int,
    val endDay: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(startDay)
        writeInt(endDay)
    }

    companion object CREATOR : Parcelable.Creator<DayRange> {
        override fun createFromParcel(parcel: Parcel): DayRange {
            // Kotlin evaluates arguments left to right, so the first read fills startDay, matching
            // the write order.
            return DayRange(parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<DayRange?> = arrayOfNulls(size)
    }
}
