/*
 * Bundles a system type, a category name and a list of OperatingInfoProps entries into one
 * Parcelable. writeToParcel writes the enum name, then the entry count followed by each entry's
 * own record, then the category name. The Parcel constructor reads them in exactly that order, so
 * any change must be made to both sides together.
 */
package com.welmevik.pro.representation.operatinginfo.props

import android.os.Parcel
import android.os.Parcelable
import com.welmevik.core.utils.SystemType

data class OperatingInfoParameterModel(
    val deviceType: SystemType, val parameterList: List<OperatingInfoProps>, val categoryName: String
) : Parcelable {

    constructor(parcel: Parcel) : this(
        deviceType = SystemType.valueOf(parcel.readString()!!),
        parameterList = arrayListOf<OperatingInfoProps>().apply {
            // The count prefix decides how many entries are read; a count of 2 consumes two entry
            // records before categoryName is read.
            repeat(parcel.readInt()) {
                add(OperatingInfoProps.createFromParcel(parcel))
            }
        },
        categoryName = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Stored by name, so SystemType.valueOf throws IllegalArgumentException on read if no
            // constant has that name.
            writeString(deviceType.name)
            writeInt(parameterList.size)
            parameterList.forEach {
                it.writeToParcel(this, flags)
            }
            writeString(categoryName)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatingInfoParameterModel> {
        override fun createFromParcel(parcel: Parcel): OperatingInfoParameterModel {
            return OperatingInfoParameterModel(parcel)
        }

        override fun newArray(size: Int): Array<OperatingInfoParameterModel?> {
            return arrayOfNulls(size)
        }
    }
}
