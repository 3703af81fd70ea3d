/*
 * Holds one region's name and code as a Parcelable written as two strings. CountryProps writes
 * these inline, one after another, after its region count.
 */
package address.selectcountry.props

import android.os.Parcel
import android.os.Parcelable

data class RegionProps(val regionName: String, val regionCode: String) : Parcelable {
    /**
     * Both strings must be present in the parcel, or the non-null assertion throws.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regionName)
        parcel.writeString(regionCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RegionProps> {
        override fun createFromParcel(parcel: Parcel): RegionProps {
            return RegionProps(parcel)
        }

        override fun newArray(size: Int): Array<RegionProps?> {
            return arrayOfNulls(size)
        }
    }
}
