/*
 * Holds one mode setting's definition (id, type, name, value range, default, step, scale,
 * decimals, unit and an optional option group) along with two mutable display flags, and flattens
 * it into an Android Parcel. The ISettingDetail properties settingVisibility and rotation read and
 * write isExpanded and imageRotation, so a change through either name shows up under the other.
 * writeToParcel and CREATOR.createFromParcel must walk the fields in the same order, because
 * nothing in the parcel labels them. The nullable enumValue is framed by a 0 or 1 marker int.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

class ModeSettingConfig(
    val settingId: Int,
    val type: String,
    val name: String,
    val minValue: Int,
    val maxValue: Int,
    val defaultValue: Int,
    val stepValue: Int,
    val scaleValue: Double,
    val decimalsNumber: Int,
    val unit: String,
    val enumValue: SettingDetailOptionGroupProps?,
    var isExpanded: Boolean,
    var imageRotation: Int
) : ISettingDetail {

    override var settingVisibility: Boolean
        get() = isExpanded
        set(value) {
            isExpanded = value
        }

    override var rotation: Int
        get() = imageRotation
        set(value) {
            imageRotation = value
        }

    /**
     * A value of 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(settingId)
        dest.writeString(type)
        dest.writeString(name)
        dest.writeInt(minValue)
        dest.writeInt(maxValue)
        dest.writeInt(defaultValue)
        dest.writeInt(stepValue)
        dest.writeDouble(scaleValue)
        dest.writeInt(decimalsNumber)
        dest.writeString(unit)
        // A 0 marker alone means there is no group. A 1 is followed by the group's own fields,
        // which createFromParcel reads back through SettingDetailOptionGroupProps.CREATOR.
        if (enumValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            enumValue.writeToParcel(dest, flags)
        }
        // The boolean is stored as an int, with 1 for true; the reader treats any nonzero value as
        // true.
        dest.writeInt(if (isExpanded) 1 else 0)
        dest.writeInt(imageRotation)
    }

    companion object CREATOR : Parcelable.Creator<ModeSettingConfig> {
        override fun createFromParcel(source: Parcel): ModeSettingConfig {
            // Reads the fields in exactly the order writeToParcel wrote them. The !! on each
            // string throws NullPointerException if a null string comes back.
            return ModeSettingConfig(
                settingId = source.readInt(),
                type = source.readString()!!,
                name = source.readString()!!,
                minValue = source.readInt(),
                maxValue = source.readInt(),
                defaultValue = source.readInt() ,
                stepValue = source.readInt(),
                scaleValue = source.readDouble(),
                decimalsNumber = source.readInt(),
                unit = source.readString()!!,
                enumValue = if (source.readInt() == 0) null else SettingDetailOptionGroupProps.CREATOR.createFromParcel(
                    source
                ),
                isExpanded = source.readInt() != 0,
                imageRotation = source.readInt()
            )
        }

        override fun newArray(size: Int): Array<ModeSettingConfig?> {
            return arrayOfNulls(size)
        }
    }
}
