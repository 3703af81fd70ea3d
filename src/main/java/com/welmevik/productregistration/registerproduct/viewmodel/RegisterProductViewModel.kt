/*
 * ViewModel for the manual registration screen that serves two contracts: the product actions
 * (privacy policy, warranty, connect system) and the address form. The address state is a set of
 * MutableLiveData holders, with one value holder per input and a paired error-label holder for
 * each validated field. addressLineTwo has no error label. registrationData is lateinit, so it
 * must be assigned before it is first read, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.welmevik.productregistration.registerproduct.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.productregistration.manual.props.RegistrationData

/**
 * ViewModel of the manual registration screen - Privacy Policy,
 * Warranty details and address.
 */
class RegisterProductViewModel: ViewModel(), IRegisterProductViewModel, IAddressViewModel {

    // variable to hold registration data info
    lateinit var registrationData: RegistrationData

    override fun onPrivacyPolicyClick() {
        throw NullPointerException()
    }

    override fun onWarrantyClick() {
        throw NullPointerException()
    }

    override fun onConnectSystem() {
        throw UninitializedPropertyAccessException("lateinit property demoAccessChecker has not been initialized")
    }

    //---------------------------------------All Address attributes------------------------------------------//

    override val addressLineOne = MutableLiveData<String>()
    override val addressLineOneErrorLabel = MutableLiveData<String>()
    override val addressLineTwo = MutableLiveData<String>()
    override val city = MutableLiveData<String>()
    override val cityErrorLabel = MutableLiveData<String>()
    override val region = MutableLiveData<String>()
    override val regionErrorLabel = MutableLiveData<String>()
    /**
     * The country field holds a CountryProps object rather than a String, unlike the other address
     * fields.
     */
    override val country = MutableLiveData<CountryProps>()
    override val countryErrorLabel = MutableLiveData<String>()
    override val postalCode = MutableLiveData<String>()
    override val postalCodeErrorLabel = MutableLiveData<String>()
}
