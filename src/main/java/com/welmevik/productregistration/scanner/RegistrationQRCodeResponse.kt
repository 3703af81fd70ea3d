/*
 * Holds the four strings read from a registration QR code and makes them Parcelable, so they can
 * be passed in a Bundle or Intent. writeToParcel and createFromParcel must keep the same field
 * order, because a Parcel is read back in the order it was written.
 */
package com.welmevik.productregistration.scanner

import android.os.Parcel
import android.os.Parcelable

/**
 * Registration data model class for serial number, operation time, product name and software version
 */
data class RegistrationQRCodeResponse(
    val serialNumber: String,
    val operatingTime: String,
    val productName: String,
    val softwareVersion: String
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(serialNumber)
        out.writeString(operatingTime)
        out.writeString(productName)
        out.writeString(softwareVersion)
    }

    override fun describeContents(): Int {

        return 0
    }

    /**
     * Recreates instances from a Parcel
     */
    companion object CREATOR : Parcelable.Creator<RegistrationQRCodeResponse> {
        override fun createFromParcel(parcel: Parcel): RegistrationQRCodeResponse {

            // readString can return null, and the !! turns any null field into a
            // NullPointerException instead of building an object that holds nulls.
            return RegistrationQRCodeResponse(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RegistrationQRCodeResponse?> {

            return arrayOfNulls(size)
        }
    }
}
