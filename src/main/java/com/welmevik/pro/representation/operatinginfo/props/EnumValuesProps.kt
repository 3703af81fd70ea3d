/*
 * Holds one value and text string pair and flattens it to an Android Parcel and back.
 * writeToParcel writes value then text, and the Parcel constructor must read the two strings in
 * that same order.
 */
package com.welmevik.pro.representation.operatinginfo.props

import android.os.Parcel
import android.os.Parcelable

data class EnumValuesProps(val value: String, val text: String) : Parcelable {

    /**
     * Throws NullPointerException if either string read from the parcel is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(value)
            writeString(text)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EnumValuesProps> {
        override fun createFromParcel(parcel: Parcel): EnumValuesProps {
            return EnumValuesProps(parcel)
        }

        override fun newArray(size: Int): Array<EnumValuesProps?> {
            return arrayOfNulls(size)
        }
    }
}
