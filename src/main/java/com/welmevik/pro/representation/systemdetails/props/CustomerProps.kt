/*
 * Carries a customer's name, two address lines, city, region, country, postal code, email, phone
 * number and navigation address as ten non-null strings that can pass through an Android Parcel.
 * The Parcel constructor and writeToParcel must handle the fields in the same order, because
 * Parcel reads are positional.
 */
package com.welmevik.pro.representation.systemdetails.props

import android.os.Parcel
import android.os.Parcelable

data class CustomerProps(
    val name: String,
    val lineOne: String,
    val lineTwo: String,
    val city: String,
    val region: String,
    val country: String,
    val postalCode: String,
    val email: String,
    val phoneNumber: String,
    val navigationAddress: String
) : Parcelable {
    /**
     * Reads the strings in declaration order. The !! makes a null string in the parcel throw
     * NullPointerException instead of building a partly filled object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * A new field needs a write here and a read at the same position in the constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(name)
            writeString(lineOne)
            writeString(lineTwo)
            writeString(city)
            writeString(region)
            writeString(country)
            writeString(postalCode)
            writeString(email)
            writeString(phoneNumber)
            writeString(navigationAddress)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerProps> {
        override fun createFromParcel(parcel: Parcel): CustomerProps {
            return CustomerProps(parcel)
        }

        override fun newArray(size: Int): Array<CustomerProps?> {
            return arrayOfNulls(size)
        }
    }
}
