package com.welmevik.devicediscovery.connectioninfo

import android.os.Parcel
import android.os.Parcelable

/**
 * Connection information of a device, passed on to the device pairing screen.
 *
 * @property serialNumber The device's serial number
 * @property connectionString The device's connection string
 *
 */
class ConnectionInfoModel(val serialNumber: String, val connectionString: String) : Parcelable {

	override fun equals(other: Any?): Boolean {
		if (other !is ConnectionInfoModel)
			return false

		if (this.serialNumber != other.serialNumber)
			return false

		if (this.connectionString != other.connectionString)
			return false

		return true
	}

	override fun hashCode(): Int {
		// Standard 31-multiplier combination, consistent with equals comparing the same two
		// fields.
		var result = serialNumber.hashCode()
		result = 31 * result + connectionString.hashCode()
		return result
	}

	override fun toString(): String {
		return "ConnectionInfoModel(" +
				"serialNumber=${this.serialNumber}, " +
				"connectionString=${this.connectionString})"
	}

	//Parcelable interface override
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Field order here must match the read order in createFromParcel: serial number, then
	 * connection string.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(serialNumber)
		parcel.writeString(connectionString)
	}

	//default parcelable creator
	companion object CREATOR : Parcelable.Creator<ConnectionInfoModel> {
		override fun createFromParcel(parcel: Parcel): ConnectionInfoModel {
			// Both strings were written non-null, so the assertions hold for parcels written by
			// writeToParcel; a foreign or truncated parcel makes them throw.
			return ConnectionInfoModel(parcel.readString()!!, parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<ConnectionInfoModel?> {
			return arrayOfNulls(size)
		}
	}
}
