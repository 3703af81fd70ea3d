/*
 * Holds one firmware entry's name, id, description, versions, optional file name, uri and download
 * flag, and lets it travel through a Bundle as a Parcelable. equals and hashCode use all eight
 * fields, so instances with equal values match as keys or list entries. writeToParcel and
 * Creator.createFromParcel are a pair and must keep the same field order.
 */
package com.welmevik.pro.representation.firmware

import android.os.Parcel
import android.os.Parcelable

class FirmwareItemProps (
    @JvmField val firmwareName: String, @JvmField val firmwareId: String, @JvmField val firmwareDesc: String,
    @JvmField val currentVersion: String, @JvmField val newVersion: String, @JvmField val fileName: String?, @JvmField val uri: String,
    @JvmField val needToDownload: Boolean)
    : Parcelable {

    override fun equals(other: Any?) = when (other) {
        is FirmwareItemProps -> {
            (firmwareName == other.firmwareName && firmwareId == other.firmwareId ) && (firmwareDesc == other.firmwareDesc && currentVersion == other.currentVersion) &&
                    (newVersion == other.newVersion && fileName == other.fileName && uri == other.uri) &&
                    (needToDownload == other.needToDownload)
        }
        else -> false
    }

    /**
     * Each step multiplies the running total by 31 before adding the next field's hash, and a null
     * fileName adds 0, which agrees with equals treating two null file names as equal.
     */
    override fun hashCode() = (firmwareName.hashCode() * 31).plus(firmwareId.hashCode()).times(31)
        .plus(firmwareDesc.hashCode()).times(31).plus(currentVersion.hashCode()).times(31)
        .plus(newVersion.hashCode()).times(31)
        .plus(fileName?.hashCode() ?: 0).times(31).plus(uri.hashCode()).times(31).plus(needToDownload.hashCode())

    override fun toString() = "FirmwareItemProps(" +
            "firmwareName=$firmwareName, " +
            "firmwareId=$firmwareId, " +
            "firmwareDesc=$firmwareDesc, " +
            "currentVersion=$currentVersion, " +
            "newVersion=$newVersion, " +
            "fileName=$fileName, " +
            "uri=$uri, " +
            "needToDownload=$needToDownload)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(firmwareName)
        out.writeString(firmwareId)
        out.writeString(firmwareDesc)
        out.writeString(currentVersion)
        out.writeString(newVersion)
        out.writeString(fileName)
        out.writeString(uri)
        // The Boolean is stored as an Int, 1 for true and 0 for false, and is read back with
        // readInt() != 0.
        out.writeInt((if (needToDownload) 1 else 0)?:0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FirmwareItemProps> {
        override fun createFromParcel(parcel: Parcel): FirmwareItemProps {
            // Reads happen in the same order as the writes, and every string except fileName is
            // asserted non-null with !!, so a null in any other slot throws.
            return FirmwareItemProps(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FirmwareItemProps?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FirmwareItemProps> = Creator()
    }

}
