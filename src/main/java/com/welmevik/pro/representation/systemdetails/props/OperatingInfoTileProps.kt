/*
 * A tile holding a system name and a list of OperatingInfoItemProps that can pass through a
 * Parcel. The list is flattened into the parcel as its size followed by each item's own fields,
 * and the Parcel constructor rebuilds it in that same order.
 */
package com.welmevik.pro.representation.systemdetails.props

import android.os.Parcel
import android.os.Parcelable

data class OperatingInfoTileProps(
    val systemName: String,
    val properties: ArrayList<OperatingInfoItemProps>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        // Items are written as a count followed by each item, without null markers
        parcel.readInt().let { size ->
            ArrayList<OperatingInfoItemProps>(size).apply {
                // Each call consumes one item's two strings, so the count read just before sets
                // how far the parcel is read. For example, a size of 3 reads six strings.
                repeat(size) { add(OperatingInfoItemProps.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(systemName)
        parcel.writeInt(properties.size)
        properties.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatingInfoTileProps> {
        override fun createFromParcel(parcel: Parcel): OperatingInfoTileProps {
            return OperatingInfoTileProps(parcel)
        }

        override fun newArray(size: Int): Array<OperatingInfoTileProps?> {
            return arrayOfNulls(size)
        }
    }
}
