/*
 * Wraps a list of send-to-group props so it can pass through a Parcel, written as a count followed
 * by each entry in order.
 */
package com.welmevik.devicemenusystem.props

import android.os.Parcel
import android.os.Parcelable

/**
 * Props for send to group.
 */
class SendToGroupListProps(val props: ArrayList<SendToGroupProps>) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SendToGroupListProps> {

        /**
         * Reads the count first, then exactly that many entries, and uses the count to presize the
         * list.
         */
        override fun createFromParcel(parcel: Parcel): SendToGroupListProps =
            SendToGroupListProps(parcel.readInt().let { size ->
                ArrayList<SendToGroupProps>(size).apply {
                    repeat(size) { add(SendToGroupProps.createFromParcel(parcel)) }
                }
            })

        override fun newArray(size: Int): Array<SendToGroupListProps?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count must precede the entries, or createFromParcel cannot tell how many to read.
        out.writeInt(props.size)
        props.forEach { it.writeToParcel(out, flags) }
    }
}
