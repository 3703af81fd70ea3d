/*
 * Holds one alarm as shown in the notifications list and lets it pass between Android components
 * as a Parcelable. A Parcel carries no field names, so writeToParcel and the parcel constructor
 * must handle the twelve fields in the same order and with the same types.
 */
package com.welmevik.notifications

import android.os.Parcel
import android.os.Parcelable

data class NotificationItem(var alarmId: String,
                            var notificationId: String,
                            var deviceId: String,
                            val header: String?,
                            val equipName: String,
                            val creationDate: String,
                            val date: String,
                            val description: String?,
                            var status: Boolean,
                            val code: String,
                            var archived: Boolean,
                            val severity: Long) : Parcelable {
    /**
     * Reads the fields back in write order. Every field except header and description goes through
     * !!, so a null written to one of those fields throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(alarmId)
        parcel.writeString(notificationId)
        parcel.writeString(deviceId)
        parcel.writeString(header)
        parcel.writeString(equipName)
        parcel.writeString(creationDate)
        parcel.writeString(date)
        parcel.writeString(description)
        // Booleans travel as ints, 1 for true and 0 for false, and read back as true for any
        // non-zero value.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(code)
        parcel.writeInt(if (archived) 1 else 0)
        parcel.writeLong(severity)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android runtime looks up this object by the name CREATOR when it unparcels an item.
     * newArray returns nulls for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<NotificationItem> {
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            return NotificationItem(parcel)
        }

        override fun newArray(size: Int): Array<NotificationItem?> {
            return arrayOfNulls(size)
        }
    }
}
