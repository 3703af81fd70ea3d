/*
 * Describes one option of a setting: a nullable display name, the setting id, a numeric value and
 * a nullable icon id. Its Parcel layout is settingId, name, iconId, value, which differs from the
 * constructor's parameter order. createFromParcel therefore reads into locals in write order and
 * then passes them in constructor order. equals and hashCode both use the same four fields, so
 * equal options always hash equally.
 */
package com.welmevik.scheduling.schedulemode.modes.props

import android.os.Parcel
import android.os.Parcelable

class SettingDetailOptionProps(
    val name: String?,
    val settingId: Int,
    val value: Int,
    val iconId: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SettingDetailOptionProps> {
        override fun createFromParcel(parcel: Parcel): SettingDetailOptionProps {
            // Read in the order written by writeToParcel
            val settingId = parcel.readInt()
            // readString returns null when null was written, which keeps the nullable name and
            // iconId intact across the parcel.
            val name = parcel.readString()
            val iconId = parcel.readString()
            val value = parcel.readInt()
            return SettingDetailOptionProps(
                name,
                settingId,
                value,
                iconId
            )
        }

        override fun newArray(size: Int): Array<SettingDetailOptionProps?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SettingDetailOptionProps) return false

        if (settingId != other.settingId) return false
        if (name != other.name) return false
        if (iconId != other.iconId) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: settingId 2, null name and iconId, and value 5 give 2, then 62, then 1922, then
        // 1922*31+5 = 59587.
        var result = settingId.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (iconId?.hashCode() ?: 0)
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "SettingDetailOptionProps(settingId=$settingId, name=$name, iconId=$iconId, value=$value)"
    }

    /**
     * These records are also written inline inside the group and plus-minus parcels, so changing
     * the field order here shifts every field that follows them there.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(settingId)
            writeString(name)
            writeString(iconId)
            writeInt(value)
        }
    }
}
