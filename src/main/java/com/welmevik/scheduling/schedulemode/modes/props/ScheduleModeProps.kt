/*
 * Describes one schedule mode: an optional id, a name, its per-setting values and whether it is
 * selected. The mode is parcelled by hand. The nullable modeId is framed by a presence int. The
 * settings list is written as a count followed by each ModeSettingProps' two ints with no class
 * marker, so the reader rebuilds each entry through ModeSettingProps.createFromParcel. equals and
 * hashCode cover all four fields and compare settings by list content.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

class ScheduleModeProps(
    val modeId: Int?,
    val name: String,
    val settings: ArrayList<ModeSettingProps>,
    val selected: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        // A 0 alone means there is no id, and a 1 is followed by the id. For example, id 7 writes
        // 1 and then 7, while null writes only 0.
        if (modeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(modeId)
        }

        parcel.writeString(name)
        // The size is written before the elements so the reader knows how many two-int records to
        // consume.
        parcel.writeInt(settings.size)
        settings.forEach { setting ->
            setting.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (selected) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScheduleModeProps) return false

        if (modeId != other.modeId) return false
        if (name != other.name) return false
        if (settings != other.settings) return false
        if (selected != other.selected) return false

        return true
    }

    override fun hashCode(): Int {
        // A null modeId contributes 0 as the starting value.
        var result = modeId?.hashCode() ?: 0
        result = 31 * result + name.hashCode()
        result = 31 * result + settings.hashCode()
        result = 31 * result + selected.hashCode()
        return result
    }

    override fun toString(): String {
        return "ScheduleModeProps(modeId=$modeId, name=$name, settings=$settings, selected=$selected)"
    }

    companion object CREATOR : Parcelable.Creator<ScheduleModeProps> {
        override fun createFromParcel(source: Parcel): ScheduleModeProps {

            // The presence int is read first. Only when it is nonzero is a second int read as the
            // id; otherwise the next int belongs to the name's encoding.
            val modeId = if (source.readInt() == 0) null else source.readInt()
            val name = source.readString()!!
            val settingsSize = source.readInt()
            val settings = ArrayList<ModeSettingProps>(settingsSize)
            // Each setting consumes exactly two ints, matching what ModeSettingProps.writeToParcel
            // produced.
            repeat(settingsSize) {
                settings.add(ModeSettingProps.createFromParcel(source))
            }

            // selected is read after all the settings, which matches its last position in
            // writeToParcel.
            return ScheduleModeProps(
                modeId = modeId,
                name = name,
                settings = settings,
                selected = source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ScheduleModeProps?> {
            return arrayOfNulls(size)
        }
    }
}
