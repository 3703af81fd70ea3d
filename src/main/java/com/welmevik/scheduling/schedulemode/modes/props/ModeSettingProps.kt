/*
 * Pairs a setting id with a chosen integer value and parcels it as two ints, id first. Equality
 * and hashing use both fields, so two instances with the same id but different values are unequal.
 * ScheduleModeProps relies on this when it compares its settings lists by content.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

class ModeSettingProps(
    val settingId: Int,
    val value: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * ScheduleModeProps calls this directly for each setting, without a class marker.
     * createFromParcel therefore has to read exactly these two ints in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(settingId)
        parcel.writeInt(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModeSettingProps) return false

        if (settingId != other.settingId) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = settingId.hashCode()
        // This is the usual multiply-by-31 fold. For example, id 2 and value 5 give 31*2+5 = 67,
        // since an Int's hashCode is its own value.
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "ModeSettingProps(settingId=$settingId, value=$value)"
    }

    companion object CREATOR : Parcelable.Creator<ModeSettingProps> {
        override fun createFromParcel(source: Parcel): ModeSettingProps {
            return ModeSettingProps(
                settingId = source.readInt(),
                value = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ModeSettingProps?> {
            return arrayOfNulls(size)
        }
    }
}
