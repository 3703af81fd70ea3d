/*
 * Holds the state of a service-partner company registration form as LiveData fields, each with an
 * error label the view binds to. One model serves two modes: creating a new company, and showing
 * an existing one when a servicePartnerId is stored. actionObservable merges the repository's
 * state stream and the loaded partner detail. It turns states into one-shot Events and loader
 * changes, and it copies a fetched partner into the form fields. onRegisterCompanyClick checks the
 * network, then the terms checkbox, then validateUserInput, before it builds a
 * RegisterCompanyRequest and hands it to the repository.
 */
package com.welmevik.pro.representation.partnerservice.companyregistration.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil

import android.location.Address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.accessservice.IAccessManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.RegisterCompanyRequest
import com.welmevik.network.model.response.AvailableBrands
import com.welmevik.pro.representation.partnerservice.companyregistration.repository.CompanyRegistrationRepositoryState
import com.welmevik.pro.representation.partnerservice.companyregistration.repository.ICompanyRegistrationRepository
import com.welmevik.pro.representation.partnerservice.companyregistration.utils.ICompanyRegistrationValidator

import java.util.Calendar
import java.util.Date

/**
 * The view binds to the ICompanyRegistrationViewModel and IAddressViewModel properties; results of
 * repository calls come back only through the repository's LiveData.
 */
class CompanyRegistrationViewModel(
    val repository: ICompanyRegistrationRepository,
    private val dateUtil: IDateUtil,
    private val commonValidator: IValidator,
    val validator: ICompanyRegistrationValidator,
    val connectionService: IConnectionService,
    val partnerPreference: IPartnerPrefManager,
    private val accessManager: IAccessManager,
    private val userManager: IUserManager,
    private val countryUtil: ICountryUtil,
) : ViewModel(), ICompanyRegistrationViewModel, IAddressViewModel {

    /**
     * Each public m-prefixed field and its override are the same object, so a write through either
     * name reaches every observer of both.
     */
    val mIsInUpdateView = MutableLiveData<Boolean>()
    override val isInUpdateView = mIsInUpdateView
    val mCanEditInfo = MutableLiveData<Boolean>()
    override val canEdit = mCanEditInfo
    val mCanEditBrand = MutableLiveData<Boolean>()
    override val canEditBrand = mCanEditBrand
    val selectedBrand: MutableLiveData<AvailableBrands?> = MutableLiveData()
    override val selectedBrandName: MutableLiveData<String> = MutableLiveData()
    override val brandSelectionLabel: MutableLiveData<String> = MutableLiveData()
    override val tosWarningVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The repository's LiveData is exposed directly and is filled by fetchAvailableBrands.
     */
    val availableBrands = repository.availableBrands
    override val brandErrorLabel: MutableLiveData<String> = MutableLiveData()
    /**
     * Built once and reused for the creation date of every registration request.
     */
    private val formatter = dateUtil.getFullDateFormatter()

    /**
     * Must stay below the fields it writes, because Kotlin runs initializers in textual order and
     * those fields would still be null if this block came first.
     */
    init {
        // Make it in update view if servicePartnerId is not empty
        isInUpdateView.value = partnerPreference.servicePartnerId.isNotEmpty()

        // If it is the editable field is set when it is creating the company, otherwise when is admin user
        if (!isInUpdateView.value!!) {
            // Creating a company: every field and the brand are editable.
            canEdit.value = true
            canEditBrand.value = true
        } else {
            // Updating: only admins may edit, and isAdmin must already hold a value at
            // construction, or the !! throws.
            canEdit.value = accessManager.isAdmin().value!!
            // The brand of an existing partner can never be changed here.
            canEditBrand.value = false
        }
    }

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    /**
     * Starts false, so VAT is not validated by default; in the code shown, it changes only when a
     * partner detail with an EU country loads.
     */
    val mVatNumberVisibility = MutableLiveData(false)
    override val vatNumberVisibility: MutableLiveData<Boolean> = mVatNumberVisibility

    /**
     * MediatorLiveData observes its sources only while it has an active observer, so the view must
     * observe this for the loader and form filling to work. The lambdas read fields declared
     * further down, which works because they run only after construction.
     */
    val actionObservable: MediatorLiveData<Event<CompanyRegistrationViewModelEvent>> =
        MediatorLiveData<Event<CompanyRegistrationViewModelEvent>>().apply {
            addSource(repository.repositoryState) {
                // A null state throws, so the repository must only emit non-null states.
                when (it!!) {
                    CompanyRegistrationRepositoryState.REQUEST_START -> {
                        // Shows the loader without emitting an event.
                        mLoaderVisibility.postValue(true)
                    }
                    CompanyRegistrationRepositoryState.REGISTRATION_SUCCESS -> {
                        mLoaderVisibility.postValue(false)
                        postValue(Event(CompanyRegistrationViewModelEvent.ACTION_REGISTRATION_SUCCESS))
                    }
                    CompanyRegistrationRepositoryState.AUTHORIZATION_SUCCESS -> {
                        mLoaderVisibility.postValue(false)
                        postValue(Event(CompanyRegistrationViewModelEvent.ACTION_AUTHORIZATION_SUCCESS))
                    }
                    CompanyRegistrationRepositoryState.UPDATE_SUCCESS -> {
                        mLoaderVisibility.postValue(false)
                        postValue(Event(CompanyRegistrationViewModelEvent.ACTION_UPDATE_SUCCESS))
                    }
                    CompanyRegistrationRepositoryState.RESPONSE_FAILURE -> {
                        mLoaderVisibility.postValue(false)
                        postValue(Event(CompanyRegistrationViewModelEvent.SHOW_ERROR_MESSAGE))
                    }
                    // Emits navigate-up but leaves the loader as it is.
                    CompanyRegistrationRepositoryState.RESPONSE_SUCCESS -> {
                        postValue(Event(CompanyRegistrationViewModelEvent.ACTION_NAVIGATE_UP))
                    }
                    CompanyRegistrationRepositoryState.NOT_FOUND -> {
                        mLoaderVisibility.postValue(false)
                        postValue(Event(CompanyRegistrationViewModelEvent.NOT_FOUND))
                    }
                    CompanyRegistrationRepositoryState.APPROVAL_PENDING -> {
                        mLoaderVisibility.postValue(false)
                        postValue(Event(CompanyRegistrationViewModelEvent.APPROVAL_PENDING))
                    }
                    else -> {}
                }
            }

            // A null detail is ignored, and the form keeps its current values.
            addSource(repository.servicePartnerDetail) { servicePartner ->
                servicePartner?.let {
                    mLoaderVisibility.postValue(false)
                    companyName.value = servicePartner.name
                    vatNumber.value = servicePartner.vatNumber
                    contactName.value = servicePartner.contactName
                    contactPhone.value = servicePartner.contactPhone
                    contactEmail.value = servicePartner.contactEmail
                    // Null address parts become empty strings, so the fields show blank text
                    // rather than null.
                    region.value = if (servicePartner.address.region != null) servicePartner.address.region else ""
                    city.value = if (servicePartner.address.city != null) servicePartner.address.city else ""
                    addressLineOne.value =
                        if (servicePartner.address.lineOne != null) servicePartner.address.lineOne else ""
                    addressLineTwo.value =
                        if (servicePartner.address.lineTwo != null) servicePartner.address.lineTwo else ""
                    postalCode.value = if (servicePartner.address.postalCode != null) servicePartner.address.postalCode else ""
                    country.value = countryUtil.createCountryProps(servicePartner.address.country)
                    // Only the first brand is shown, and the partner must have at least one brand
                    // or this throws. selectedBrand itself is not set here.
                    selectedBrandName.value = servicePartner.brands[0].brandName
                    // The country must be present and its code must be a numeric string, because
                    // toInt throws otherwise. The result decides whether the VAT field is shown
                    // and validated.
                    mVatNumberVisibility.value =
                        validator.validateEUCountries(servicePartner.address.country!!.countryCode.toInt())
                }
            }
        }

    override val companyName = MutableLiveData<String>()
    override val companyNameErrorLabel = MutableLiveData<String>()
    override val vatNumber = MutableLiveData<String>()
    override val vatNumberErrorLabel = MutableLiveData<String>()
    override val contactEmail = MutableLiveData<String>()
    override val contactEmailErrorLabel = MutableLiveData<String>()
    override val contactName = MutableLiveData<String>()
    override val contactNameErrorLabel = MutableLiveData<String>()
    override val contactPhone = MutableLiveData<String>()
    override val contactPhoneErrorLabel = MutableLiveData<String>()
    override val addressLineOne = MutableLiveData<String>()
    override val addressLineOneErrorLabel = MutableLiveData<String>()
    override val addressLineTwo = MutableLiveData<String>()
    override val postalCode = MutableLiveData<String>()
    override val postalCodeErrorLabel = MutableLiveData<String>()
    override val city = MutableLiveData<String>()
    override val cityErrorLabel = MutableLiveData<String>()
    override val region = MutableLiveData<String>()
    override val regionErrorLabel = MutableLiveData<String>()
    override val country = MutableLiveData<CountryProps>()
    override val countryErrorLabel: MutableLiveData<String> = MutableLiveData()
    val locationAddress: MutableLiveData<Address> = MutableLiveData()

    /**
     * Starts false, so the terms check at registration always has a value, even if the box is
     * never touched.
     */
    override val isTermsChecked = MutableLiveData(false)

    /**
     * The view handles the brand picker and is expected to set selectedBrand and
     * selectedBrandName.
     */
    override fun onBrandClick() {
        actionObservable.value = Event(CompanyRegistrationViewModelEvent.ACTION_SELECT_BRAND)
    }

    override fun onRegisterCompanyClick() {
        if (!connectionService.isNetworkAvailable()) {
            actionObservable.value =
                Event(CompanyRegistrationViewModelEvent.SHOW_NO_CONNECTION_MESSAGE)
        } else {
            // With the terms unchecked, validation is skipped entirely, so error labels do not
            // update until the box is checked.
            if (!isTermsChecked.value!!) {
                tosWarningVisibility.value = true
            } else if (validateUserInput()) {
                tosWarningVisibility.value = false
                // The !! reads rely on validateUserInput having passed. The request sends the raw
                // values, not the trimmed ones that were validated.
                val serviceName = companyName.value!!
                // Today's date, formatted with the full date formatter.
                val createDate =
                    formatter.format(Date(Calendar.getInstance().timeInMillis))
                val addressRequest = createAddressRequest()
                // Empty when the VAT field was never filled, such as when it is hidden.
                val vatNumberValue = vatNumber.value ?: ""
                val name = contactName.value!!
                val phone = contactPhone.value!!
                val email = contactEmail.value!!
                // selectedBrand must be set here. Validation compared only its name with
                // selectedBrandName, not whether it is null.
                val selectedBrandId = selectedBrand.value!!.id
                val termsId = userManager.getLatestServicePartnerTerms()

                // The arguments are positional, so their order must match RegisterCompanyRequest's
                // constructor. The literal values are sent unchanged on every registration.
                val registerCompanyRequest =
                    RegisterCompanyRequest(serviceName,
                        createDate,
                        false,
                        addressRequest,
                        vatNumberValue,
                        "",
                        name,
                        phone,
                        email,
                        101,
                        false,
                        selectedBrandId,
                        termsId)

                // The outcome arrives through repositoryState and is turned into an event by
                // actionObservable.
                repository.registerCompany(registerCompanyRequest)
            }
        }
    }

    fun isNetworkAvailable(): Boolean = connectionService.isNetworkAvailable()

    /**
     * Loads the brands a company can register for; they arrive through availableBrands.
     */
    fun fetchAvailableBrands() {
        repository.fetchAvailableBrands()
    }

    override fun onTermsClick() {
        actionObservable.value =
            Event(CompanyRegistrationViewModelEvent.ACTION_SHOW_TERMS_AND_CONDITIONS)
    }

    /**
     * City, line one and postal code must be non-null, which validateUserInput ensures beforehand.
     * Line two and region default to empty strings.
     */
    fun createAddressRequest(): AddressRequest {
        val city = city.value!!
        val firstLine = addressLineOne.value!!
        val secondLine = addressLineTwo.value ?: ""
        val postalCode = postalCode.value!!
        val region = region.value ?: ""
        // The selected country is passed as is, even when null, to be converted to the request
        // model.
        val country = countryUtil.createCountryModel(country.value)

        return AddressRequest(
            id = null,
            city = city,
            country = country,
            lineOne = firstLine,
            lineTwo = secondLine,
            postalCode = postalCode,
            region = region
        )
    }

    /**
     * Each validator returns a pair of an error message and a validity flag. All checks run before
     * any label is set, so every error is shown at once instead of stopping at the first.
     */
    fun validateUserInput(): Boolean {
        val companyName = companyName.value?.trim()
        // Name rules depend on the mode, so creation and update may accept different names.
        val companyNameValid = validator.validateServicePartnerName(companyName, mIsInUpdateView.value!!)

        val contactEmail = contactEmail.value?.trim()
        val contactEmailValid = commonValidator.validateEmail(contactEmail)

        val contactName = contactName.value?.trim()
        val contactNameValid = commonValidator.validateMandatoryField(contactName)

        val contactPhone = contactPhone.value?.trim()
        val contactPhoneValid = commonValidator.validatePhoneNumber(contactPhone)

        val placeOfVisit = city.value?.trim()
        val placeOfVisitValid = commonValidator.validateMandatoryField(placeOfVisit)

        val selectedBrand = selectedBrand.value
        // Checks the picked brand's name against the displayed brand name.
        val selectedBrandValid = validator.validateBrand(selectedBrand?.name, selectedBrandName.value)

        // Unlike the other fields, region is not trimmed before the mandatory check.
        val region = region.value
        val regionValid = commonValidator.validateMandatoryField(region)

        val country = country.value
        val countryValid = commonValidator.validateMandatoryField(country?.countryName)

        val address = addressLineOne.value?.trim()
        val addressValid = commonValidator.validateMandatoryField(address)

        val postalCode = postalCode.value?.trim()
        val postalCodeValid = commonValidator.validateMandatoryField(postalCode)

        // A hidden VAT field always passes with no message. When it is shown but no country is
        // picked, it fails with an empty message. Otherwise the country code is parsed to Int and
        // passed to validateVATNumber.
        val vatNumber = if (mVatNumberVisibility.value == false) {
            "" to true
        } else {
            country?.let {
                val countryCode = country.countryCode
                val vatNumber = vatNumber.value
                validator.validateVATNumber(countryCode.toInt(), vatNumber)
            } ?: ("" to false)
        }

        // A null message becomes an empty string, which clears that field's label after a
        // successful check.
        companyNameErrorLabel.value = companyNameValid.first ?: ""
        vatNumberErrorLabel.value = vatNumber.first ?: ""
        contactEmailErrorLabel.value = contactEmailValid.first ?: ""
        contactNameErrorLabel.value = contactNameValid.first ?: ""
        contactPhoneErrorLabel.value = contactPhoneValid.first ?: ""
        cityErrorLabel.value = placeOfVisitValid.first ?: ""
        brandErrorLabel.value = selectedBrandValid.first ?: ""
        countryErrorLabel.value = countryValid.first ?: ""
        addressLineOneErrorLabel.value = addressValid.first ?: ""
        postalCodeErrorLabel.value = postalCodeValid.first ?: ""
        // Region counts only when the chosen country has regions; a null country or an empty
        // region list leaves the region out. Its error label is updated only in the other branch.
        if (country?.regions.isNullOrEmpty()) {
            return companyNameValid.second && vatNumber.second
            && contactEmailValid.second && contactNameValid.second
            && contactPhoneValid.second && placeOfVisitValid.second
            && countryValid.second && addressValid.second
            && postalCodeValid.second && selectedBrandValid.second
        } else {
            regionErrorLabel.value = regionValid.first ?: ""
            return companyNameValid.second && vatNumber.second
                    && contactEmailValid.second && contactNameValid.second
                    && contactPhoneValid.second && placeOfVisitValid.second
                    && regionValid.second && countryValid.second
                    && addressValid.second && postalCodeValid.second && selectedBrandValid.second
        }
    }
}
