/*
 * Describes one discovered device and lets it travel in a Parcel: its group membership, type,
 * connection details, optional coordinates and optional address. writeToParcel and the Parcel
 * constructor walk the twelve fields in the same order, so adding or moving a field means editing
 * both. The nested address is written inline through AddressProps' own parcel methods, behind a
 * presence flag. equals, hashCode and toString cover every field.
 */
package com.welmevik.devicediscovery.props

import android.os.Parcel
import android.os.Parcelable
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceType

/**
 * offlineToken is the only var, and equals and hashCode both read it, so changing it after the
 * object is stored in a hash-based collection changes its hash.
 */
class DeviceProps(
    val id: String,
    val name: String,
    val manufacturer: String,
    val url: String,
    val isPresentInGroup: Boolean,
    val groupId: String,
    val deviceType: DeviceType,
    val connectionString: String,
    var offlineToken: String,
    val latitude: String?,
    val longitude: String?,
    val address: AddressProps?
) : Parcelable {
    /**
     * The boolean comes back true for any nonzero int. The device type is rebuilt from its enum
     * name with valueOf, which throws IllegalArgumentException for a name DeviceType does not
     * declare. The last int tells whether an AddressProps follows: 0 means null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        DeviceType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else AddressProps.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(manufacturer)
        parcel.writeString(url)
        parcel.writeInt(if (isPresentInGroup) 1 else 0)
        parcel.writeString(groupId)
        parcel.writeString(deviceType.name)
        parcel.writeString(connectionString)
        parcel.writeString(offlineToken)
        parcel.writeString(latitude)
        parcel.writeString(longitude)
        // Writes 0 alone for a missing address, or 1 followed by the address fields, matching the
        // flag the constructor reads.
        if (address == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            address.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceProps) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (manufacturer != other.manufacturer) return false
        if (url != other.url) return false
        if (isPresentInGroup != other.isPresentInGroup) return false
        if (groupId != other.groupId) return false
        if (deviceType != other.deviceType) return false
        if (connectionString != other.connectionString) return false
        if (offlineToken != other.offlineToken) return false
        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + url.hashCode()
        result = 31 * result + isPresentInGroup.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + connectionString.hashCode()
        result = 31 * result + offlineToken.hashCode()
        // Nullable fields contribute 0 when null; each step multiplies the running result by 31
        // before adding the next field's hash.
        result = 31 * result + (latitude?.hashCode() ?: 0)
        result = 31 * result + (longitude?.hashCode() ?: 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DeviceProps(id=$id, name=$name, manufacturer=$manufacturer, url=$url, isPresentInGroup=$isPresentInGroup, groupId=$groupId, deviceType=$deviceType, connectionString=$connectionString, offlineToken=$offlineToken, latitude=$latitude, longitude=$longitude, address=$address)"
    }

    companion object CREATOR : Parcelable.Creator<DeviceProps> {
        override fun createFromParcel(parcel: Parcel): DeviceProps {
            return DeviceProps(parcel)
        }

        override fun newArray(size: Int): Array<DeviceProps?> {
            return arrayOfNulls(size)
        }
    }
}
