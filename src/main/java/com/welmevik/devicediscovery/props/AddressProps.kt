/*
 * Carries a postal address with an optional country between Android components by writing its
 * fields to a Parcel and reading them back in the same order. The secondary constructor, reached
 * through CREATOR, is the read side of writeToParcel, so the two must change together. equals and
 * hashCode compare all six fields, so two separately parcelled copies of one address compare
 * equal.
 */
package com.welmevik.devicediscovery.props

import address.selectcountry.props.CountryProps
import android.os.Parcel
import android.os.Parcelable

class AddressProps(
    val lineOne: String, val lineTwo: String, val postalCode: String, val city: String,
    val region: String, val country: CountryProps?
) : Parcelable {
    /**
     * Reads the five strings in the order writeToParcel wrote them; a null string fails the !!
     * check with a NullPointerException, while the country may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(AddressProps::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(lineOne)
        parcel.writeString(lineTwo)
        parcel.writeString(postalCode)
        parcel.writeString(city)
        parcel.writeString(region)
        parcel.writeParcelable(country, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressProps) return false

        if (lineOne != other.lineOne) return false
        if (lineTwo != other.lineTwo) return false
        if (postalCode != other.postalCode) return false
        if (city != other.city) return false
        if (region != other.region) return false
        if (country != other.country) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lineOne.hashCode()
        result = 31 * result + lineTwo.hashCode()
        result = 31 * result + postalCode.hashCode()
        result = 31 * result + city.hashCode()
        result = 31 * result + region.hashCode()
        // country is nullable, and Kotlin's hashCode on a nullable value yields 0 when it is null.
        result = 31 * result + country.hashCode()
        return result
    }

    override fun toString(): String {
        return "AddressProps(lineOne=$lineOne, lineTwo=$lineTwo, postalCode=$postalCode, city=$city, region=$region, country=$country)"
    }

    companion object CREATOR : Parcelable.Creator<AddressProps> {
        override fun createFromParcel(parcel: Parcel): AddressProps {
            return AddressProps(parcel)
        }

        override fun newArray(size: Int): Array<AddressProps?> {
            return arrayOfNulls(size)
        }
    }
}
