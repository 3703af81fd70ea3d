/*
 * Declares the observable address form state that a view model exposes: each field is a
 * MutableLiveData value, and every field except the second address line has a paired error label
 * holding a message string.
 */
package address

import address.selectcountry.props.CountryProps
import androidx.lifecycle.MutableLiveData

interface IAddressViewModel {

    val addressLineOne: MutableLiveData<String>

    val addressLineOneErrorLabel: MutableLiveData<String>

    val addressLineTwo: MutableLiveData<String>

    val city: MutableLiveData<String>

    val cityErrorLabel: MutableLiveData<String>

    val region: MutableLiveData<String>

    val regionErrorLabel: MutableLiveData<String>

    val country: MutableLiveData<CountryProps>

    val countryErrorLabel: MutableLiveData<String>

    val postalCode: MutableLiveData<String>

    val postalCodeErrorLabel: MutableLiveData<String>
}
