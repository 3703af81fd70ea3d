/*
 * Converts between the screen's CountryProps and the network Country model in both directions,
 * copying each field and rebuilding the region list one entry at a time. A null input or a null
 * field becomes an empty string, and a null region list becomes an empty list, so neither
 * converter returns null values.
 */
package address.selectcountry.utils

import address.selectcountry.props.CountryProps
import address.selectcountry.props.RegionProps
import com.welmevik.network.model.common.Country
import com.welmevik.network.model.common.Region

class CountryUtil : ICountryUtil {

    override fun resetCountryProps(): CountryProps {
        // All four strings are empty and the region list is empty.
        return CountryProps("", "", "", "", listOf())
    }

    override fun createCountryModel(props: CountryProps?): Country {
        val countryRegion = mutableListOf<Region>()
        // Regions keep their order, and a null props or region list leaves the list empty.
        props?.regions?.forEach {
            countryRegion.add(Region(it.regionName, it.regionCode))
        }
        return Country(
            name = props?.countryName ?: "",
            countryCode = props?.countryCode ?: "",
            countryCode2Alpha = props?.countryCode2Alpha ?: "",
            countryCode3Alpha = props?.countryCode3Alpha ?: "",
            regions = countryRegion
        )
    }

    override fun createCountryProps(country: Country?): CountryProps {
        val countryRegionProps = mutableListOf<RegionProps>()
        country?.regions?.forEach {
            countryRegionProps.add(RegionProps(it.name, it.code))
        }
        return CountryProps(
            countryName = country?.name ?: "",
            countryCode = country?.countryCode ?: "",
            countryCode2Alpha = country?.countryCode2Alpha ?: "",
            countryCode3Alpha = country?.countryCode3Alpha ?: "",
            regions = countryRegionProps
        )
    }
}
