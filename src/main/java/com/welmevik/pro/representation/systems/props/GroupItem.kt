/*
 * Holds one group entry and carries it across Android Parcels. writeToParcel writes the four
 * fields, and CREATOR.createFromParcel reads them back in the same order to rebuild an instance.
 * equals and hashCode cover all four fields, so an item that has been through a Parcel compares
 * equal to the original. spGroupId is the only field that may be null.
 */
package com.welmevik.pro.representation.systems.props

import android.os.Parcel
import android.os.Parcelable

class GroupItem(
    val topLevelGroupId: String,
    val groupLevel: Int,
    val spGroupId: String?,
    val groupName: String,
) : Parcelable {

    /**
     * The write order is topLevelGroupId, spGroupId, groupLevel, groupName, which differs from
     * constructor order. Reads go by position, so moving one write shifts every value after it.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(topLevelGroupId)
        writeString(spGroupId)
        writeInt(groupLevel)
        writeString(groupName)
    }

    /**
     * Returns 0 because only strings and an int are written and no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupItem) return false

        if (topLevelGroupId != other.topLevelGroupId) return false
        if (spGroupId != other.spGroupId) return false
        if (groupLevel != other.groupLevel) return false
        if (groupName != other.groupName) return false
        return true
    }

    override fun hashCode(): Int {
        var result = topLevelGroupId.hashCode()
        // A null spGroupId adds 0, which agrees with equals treating two nulls as equal.
        result = 31 * result + (spGroupId?.hashCode() ?: 0)
        result = 31 * result + groupLevel
        result = 31 * result + groupName.hashCode()
        return result
    }

    override fun toString(): String =
        "GroupItem(topLevelGroupId=$topLevelGroupId, spGroupId=$spGroupId, groupLevel=$groupLevel, groupName=$groupName)"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GroupItem> {

            // Read order must match writeToParcel
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                // readString()!! throws if topLevelGroupId or groupName comes back null.
                GroupItem(
                    topLevelGroupId = readString()!!,
                    spGroupId = readString(),
                    groupLevel = readInt(),
                    groupName = readString()!!,
                )
            }

            override fun newArray(size: Int): Array<GroupItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
