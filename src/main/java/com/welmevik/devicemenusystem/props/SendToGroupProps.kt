/*
 * Holds one selectable send-to-group entry and flattens it into a Parcel as four strings followed
 * by an int selection flag.
 */
package com.welmevik.devicemenusystem.props

import android.os.Parcel
import android.os.Parcelable

/**
 * Props for send to group.
 */
data class SendToGroupProps(
    val id: String,
    val value: String,
    val title: String,
    val unit: String,
    var isSelected: Boolean
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SendToGroupProps> {

        /**
         * Reads the fields in the exact order writeToParcel writes them, and a null string fails
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel): SendToGroupProps =
            SendToGroupProps(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )

        override fun newArray(size: Int): Array<SendToGroupProps?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(id)
            writeString(value)
            writeString(title)
            writeString(unit)
            // The flag is written as 1 or 0, and reading treats any nonzero int as selected.
            writeInt(if (isSelected) 1 else 0)
        }
    }
}
