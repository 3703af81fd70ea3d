/*
 * A name and id pair that can pass through a Parcel, written and read as two strings in that fixed
 * order.
 */
package com.welmevik.pro.representation.systemdetails.props

import android.os.Parcel
import android.os.Parcelable

data class OperatingInfoItemProps(
    val name: String,
    val id: String
) : Parcelable {
    /**
     * Reads name first, then id, matching writeToParcel. A null string in the parcel throws
     * NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * OperatingInfoTileProps calls this CREATOR directly to read each nested item.
     */
    companion object CREATOR : Parcelable.Creator<OperatingInfoItemProps> {
        override fun createFromParcel(parcel: Parcel): OperatingInfoItemProps {
            return OperatingInfoItemProps(parcel)
        }

        override fun newArray(size: Int): Array<OperatingInfoItemProps?> {
            return arrayOfNulls(size)
        }
    }
}
