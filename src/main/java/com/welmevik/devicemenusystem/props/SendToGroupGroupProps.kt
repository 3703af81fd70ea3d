/*
 * Carries a list of SendToGroupProps across an Android Parcel. The writer puts the element count
 * first and then each element in list order. CREATOR reads that count and rebuilds exactly that
 * many elements, so both sides must keep the same layout.
 */
package com.welmevik.devicemenusystem.props

import android.os.Parcel
import android.os.Parcelable

class SendToGroupGroupProps (
    val props: ArrayList<SendToGroupProps>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many elements follow; an empty list
        // writes 0.
        dest.writeInt(props.size)
        props.forEach {
            it.writeToParcel(dest, 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<SendToGroupGroupProps> {
        override fun createFromParcel(parcel: Parcel): SendToGroupGroupProps {
            val size = parcel.readInt()
            val arrayProps = ArrayList<SendToGroupProps>(size)
            for (i in 0 until size) {
                arrayProps.add(SendToGroupProps.CREATOR.createFromParcel(parcel))
            }
            return SendToGroupGroupProps(arrayProps)
        }

        override fun newArray(size: Int): Array<SendToGroupGroupProps?> {
            return arrayOfNulls(size)
        }
    }

}
