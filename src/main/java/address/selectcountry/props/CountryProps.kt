/*
 * Carries one country and its regions as a Parcelable so it can travel in Android bundles or
 * intents. The Parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package address.selectcountry.props

import android.os.Parcel
import android.os.Parcelable

data class CountryProps(val countryName: String,
                        val countryCode: String,
                        val countryCode2Alpha: String,
                        val countryCode3Alpha: String,
                        val regions: List<RegionProps>) : Parcelable {
    /**
     * Reads the four strings in the order writeToParcel wrote them; if any of them reads back as
     * null, the non-null assertion throws.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            ArrayList<RegionProps>().apply {
                // The region count written first tells how many RegionProps to read back; for
                // example, a count of 3 reads six more strings.
                repeat(parcel.readInt()) {
                    add(RegionProps(parcel))
                }
            }) {}

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(countryName)
        parcel.writeString(countryCode)
        parcel.writeString(countryCode2Alpha)
        parcel.writeString(countryCode3Alpha)
        parcel.writeInt(regions.size)
        regions.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when it rebuilds CountryProps from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<CountryProps> {
        override fun createFromParcel(parcel: Parcel): CountryProps {
            return CountryProps(parcel)
        }

        override fun newArray(size: Int): Array<CountryProps?> {
            return arrayOfNulls(size)
        }
    }
}
