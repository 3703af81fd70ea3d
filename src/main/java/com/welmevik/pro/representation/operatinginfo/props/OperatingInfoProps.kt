/*
 * Describes one operating parameter with its labels, unit, device and parameter ids, enum choices,
 * and numeric scale, decimals and intercept, and carries it through an Android Parcel.
 * writeToParcel emits the fields in declaration order, with the enum list written as a count plus
 * one EnumValuesProps record per choice. The Parcel constructor reads them back in that same
 * order.
 */
package com.welmevik.pro.representation.operatinginfo.props

import android.os.Parcel
import android.os.Parcelable

data class OperatingInfoProps(
    val title: String,
    val unit: String,
    var displayValue: String,
    val deviceName: String,
    val category: String,
    val deviceId: String,
    val parameterId: String,
    val enumValues: List<EnumValuesProps>,
    val scaleValue: Double,
    val decimals: Int,
    val interceptValue: Double,
    val presentationType: String
) : Parcelable {

    /**
     * Each !! throws NullPointerException if the parcel holds a null string at that position.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString()!!,
        unit = parcel.readString()!!,
        displayValue = parcel.readString()!!,
        deviceName = parcel.readString()!!,
        category = parcel.readString()!!,
        deviceId = parcel.readString()!!,
        parameterId = parcel.readString()!!,
        enumValues = arrayListOf<EnumValuesProps>().apply {
            // A count of zero yields an empty list and reads no EnumValuesProps records.
            repeat(parcel.readInt()) {
                add(EnumValuesProps.createFromParcel(parcel))
            }
        },
        scaleValue = parcel.readDouble(),
        decimals = parcel.readInt(),
        interceptValue = parcel.readDouble(),
        presentationType = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(title)
            writeString(unit)
            // displayValue is the only var field, so the parcel captures whatever value it holds
            // at write time.
            writeString(displayValue)
            writeString(deviceName)
            writeString(category)
            writeString(deviceId)
            writeString(parameterId)
            writeInt(enumValues.size)
            enumValues.forEach {
                it.writeToParcel(this, flags)
            }
            // These Double, Int and Double writes must match the constructor's read order, or
            // every later read is misaligned.
            writeDouble(scaleValue)
            writeInt(decimals)
            writeDouble(interceptValue)
            writeString(presentationType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OperatingInfoProps> {
        override fun createFromParcel(parcel: Parcel): OperatingInfoProps {
            return OperatingInfoProps(parcel)
        }

        override fun newArray(size: Int): Array<OperatingInfoProps?> {
            return arrayOfNulls(size)
        }
    }
}
