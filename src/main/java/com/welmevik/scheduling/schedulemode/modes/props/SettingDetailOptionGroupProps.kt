/*
 * Holds one setting's group of selectable options, together with the chosen value and the group's
 * expanded and rotation state for display. It can be written to and rebuilt from an Android
 * Parcel. writeToParcel writes the option count, then each option, then name, settingId, value,
 * the expanded flag and the rotation. createFromParcel reads them back in that same order, so the
 * two methods must change together. The ISettingDetail properties settingVisibility and rotation
 * read and write isExpanded and imageRotation.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable
import com.welmevik.scheduling.schedulemode.utils.ISettingDetail

class SettingDetailOptionGroupProps(
    val list: List<SettingDetailOptionProps>,
    val name: String,
    val settingId: Int,
    var value: Int,
    var isExpanded: Boolean = false,
    var imageRotation: Int = 0
) : ISettingDetail, Parcelable {

    companion object CREATOR : Parcelable.Creator<SettingDetailOptionGroupProps> {
        override fun createFromParcel(parcel: Parcel): SettingDetailOptionGroupProps {
            val list = ArrayList<SettingDetailOptionProps>().apply {
                // The count comes first, so exactly that many option records are consumed before
                // the name is read.
                val size = parcel.readInt()
                repeat(size) {
                    add(SettingDetailOptionProps.CREATOR.createFromParcel(parcel))
                }
            }
            return SettingDetailOptionGroupProps(
                list,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SettingDetailOptionGroupProps?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads and writes the same state as isExpanded, so setting either one is seen through both.
     */
    override var settingVisibility: Boolean
        get() = isExpanded
        set(isExpanded) {
            this.isExpanded = isExpanded
        }

    override var rotation: Int
        get() = imageRotation
        set(rotation) {
            this.imageRotation = rotation
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(list.size)
            list.forEach {
                // Each option writes its own fields inline into the same parcel, so their layout
                // must match the reader loop above.
                it.writeToParcel(this, flags)
            }
            writeString(name)
            writeInt(settingId)
            writeInt(value)
            writeInt(if (isExpanded) 1 else 0)
            writeInt(imageRotation)
        }
    }
}
