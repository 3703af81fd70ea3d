/*
 * Carries the fields of one notification alarm and writes them to and reads them from an Android
 * Parcel, so instances can be passed between components. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order.
 */
package com.welmevik.notifications.props

import android.os.Parcel
import android.os.Parcelable

data class NotificationItem(
    val alarmId: String,
    val notificationId: String,
    val deviceId: String,
    val header: String?,
    val equipName: String?,
    val creationDate: String,
    val date: String,
    val description: String?,
    val status: Boolean,
    val code: String,
    val archived: Boolean,
    val severity: Int
) : Parcelable {
    class Creator : Parcelable.Creator<NotificationItem> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them; each !! read throws if a
         * non-nullable field comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): NotificationItem {
            val alarmId: String = parcel.readString()!!
            val notificationId: String = parcel.readString()!!
            val deviceId: String = parcel.readString()!!
            val header: String? = parcel.readString()
            val equipName: String? = parcel.readString()
            val creationDate: String = parcel.readString()!!
            val date: String = parcel.readString()!!
            val description: String? = parcel.readString()
            // Booleans travel as ints, and any nonzero value reads back as true.
            val status: Boolean = parcel.readInt() != 0
            val code: String = parcel.readString()!!
            val archived: Boolean = parcel.readInt() != 0
            val severity: Int = parcel.readInt()
            return NotificationItem(
                alarmId,
                notificationId,
                deviceId,
                header,
                equipName,
                creationDate,
                date,
                description,
                status,
                code,
                archived,
                severity)
        }

        override fun newArray(size: Int): Array<NotificationItem?> {
            // Returns a null-filled array of the requested size for Parcelable array reads.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationItem> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(alarmId)
        out.writeString(notificationId)
        out.writeString(deviceId)
        out.writeString(header)
        out.writeString(equipName)
        out.writeString(creationDate)
        out.writeString(date)
        out.writeString(description)
        // true is written as 1 and false as 0, matching the readInt() != 0 check on the read side.
        out.writeInt(if (status) 1 else 0)
        out.writeString(code)
        out.writeInt(if (archived) 1 else 0)
        out.writeInt(severity)
    }
}
