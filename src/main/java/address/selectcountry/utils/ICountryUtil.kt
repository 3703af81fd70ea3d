/*
 * Declares the two-way conversion between CountryProps and Country, plus a way to get an empty
 * CountryProps.
 */
package address.selectcountry.utils

import address.selectcountry.props.CountryProps
import com.welmevik.network.model.common.Country

interface ICountryUtil {
    fun createCountryModel(props: CountryProps?): Country
    fun createCountryProps(country: Country?): CountryProps
    fun resetCountryProps(): CountryProps
}
