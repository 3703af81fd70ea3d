/*
 * Identifies a system by id, name, SystemType and brand id, which pass through a Parcel as four
 * strings in a fixed order.
 */
package com.welmevik.pro.representation.systemdetails.props

import android.os.Parcel
import android.os.Parcelable
import com.welmevik.core.utils.SystemType

data class SystemArgs(
    val id: String,
    val name: String,
    val type: SystemType,
    val brandId: String
) : Parcelable {
    /**
     * The type is restored with SystemType.valueOf on the stored constant name, so a name with no
     * matching constant throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        SystemType.valueOf(parcel.readString()!!),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        // Stores the constant's name, not its ordinal.
        parcel.writeString(type.name)
        parcel.writeString(brandId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SystemArgs> {
        override fun createFromParcel(parcel: Parcel): SystemArgs {
            return SystemArgs(parcel)
        }

        override fun newArray(size: Int): Array<SystemArgs?> {
            return arrayOfNulls(size)
        }
    }
}
