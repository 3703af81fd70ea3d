package com.welmevik.pro.representation.tag.props

import android.os.Parcel
import android.os.Parcelable

data class TagProps(
    val tags:ArrayList<String>
):Parcelable{

    /**
     * Writes only the tag list, so createFromParcel must read back exactly one string list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(tags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TagProps> {
        override fun createFromParcel(parcel: Parcel): TagProps {
            // createStringArrayList is declared nullable, but writeToParcel always writes the
            // non-null list, so it is never null here.
            return TagProps(parcel.createStringArrayList()!!)
        }

        override fun newArray(size: Int): Array<TagProps?> {
            return arrayOfNulls(size)
        }
    }

}
