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

    override val addressLineOne: MutableLiveData<String>?
        get() = null
    /**
     * Every address field returns null, so screens bound to IAddressViewModel get no values and no
     * error labels from this ViewModel.
     */
    override val addressLineOneErrorLabel: MutableLiveData<String>?
        get() = null
    override val addressLineTwo: MutableLiveData<String>?
        get() = null
    override val city: MutableLiveData<String>?
        get() = null
    override val cityErrorLabel: MutableLiveData<String>?
        get() = null
    override val region: MutableLiveData<String>?
        get() = null
    override val regionErrorLabel: MutableLiveData<String>?
        get() = null
    /**
     * Country is held as CountryProps rather than a plain string, unlike the other address fields.
     */
    override val country: MutableLiveData<CountryProps>?
        get() = null
    override val countryErrorLabel: MutableLiveData<String>?
        get() = null
    override val postalCode: MutableLiveData<String>?
        get() = null
    override val postalCodeErrorLabel: MutableLiveData<String>?
        get() = null
}
