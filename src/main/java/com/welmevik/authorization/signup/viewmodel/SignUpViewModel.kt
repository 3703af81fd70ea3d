/*
 * Drives a two-step sign-up form. onNextClick validates the credentials and consents, then asks
 * the repository whether the email is new. onFinishClick validates the address step and submits a
 * CreateUserModel. Repository progress arrives as SignUpRepositoryState values, which the init
 * block turns into loader visibility and SignUpViewModelEvent values posted on actionObservable
 * for the view. Both steps share the same LiveData fields, so the email and passphrase entered
 * first are read again when the user is created.
 */
package com.welmevik.authorization.signup.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import android.location.Address
import android.widget.CompoundButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.authorization.signup.CreateUserModel
import com.welmevik.authorization.signup.repository.ISignUpRepository
import com.welmevik.authorization.signup.repository.SignUpRepositoryState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator

/**
 * Implements the sign-up contract and IAddressViewModel, so the address step's fields sit beside
 * the credential fields in one instance.
 */
class SignUpViewModel(
    private val repository: ISignUpRepository,
    private val commonValidator: IValidator,
    private val connectionService: IConnectionService,
    private val userManager: IUserManager,
    val countryUtil: ICountryUtil
) : ViewModel(),
    ISignUpViewModel,
    IAddressViewModel {

    override val email = MutableLiveData<String>()
    override val emailErrorLabel = MutableLiveData<String>()
    override val passphrase = MutableLiveData<String>()
    override val passphraseErrorLabel = MutableLiveData<String>()
    override val confirmationPassphrase = MutableLiveData<String>()
    override val confirmationPassphraseErrorLabel = MutableLiveData<String>()
    /**
     * Both start at false rather than null, because onNextClick unwraps them with !! when it sets
     * the warnings and makes the final check.
     */
    override val isPolicyChecked = MutableLiveData(false)
    override val isTermsChecked = MutableLiveData(false)
    override val name = MutableLiveData<String>()
    override val nameErrorLabel = MutableLiveData<String>()
    override val addressLineOne = MutableLiveData<String>()
    override val addressLineOneErrorLabel = MutableLiveData<String>()
    override val addressLineTwo = MutableLiveData<String>()
    override val tosWarningVisibility = MutableLiveData<Boolean>()
    override val privacyPolicyWarningVisibility = MutableLiveData<Boolean>()
    override val postalCode = MutableLiveData<String>()
    override val postalCodeErrorLabel = MutableLiveData<String>()
    override val city = MutableLiveData<String>()
    override val cityErrorLabel = MutableLiveData<String>()
    override val region = MutableLiveData<String>()
    override val regionErrorLabel = MutableLiveData<String>()
    override val country = MutableLiveData<CountryProps>()
    override val countryErrorLabel = MutableLiveData<String>()
    /**
     * Backing field for loaderVisibility; only the repository-state handler in init writes it.
     */
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    /**
     * Copies each toggle into isTermsChecked, so onNextClick reads the current state without
     * querying the view.
     */
    override val onTermsCheckBoxChanged: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            isTermsChecked.value = isChecked
        }
    override val onPolicyCheckBoxChanged: CompoundButton.OnCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            isPolicyChecked.value = isChecked
        }

    /**
     * Address geocoded from the device location; the second sign-up step prefills the form from it.
     */
    val locationAddress = MutableLiveData<Address>()
    /**
     * As a MediatorLiveData it can take repository states as a source; under LiveData rules that
     * source is observed only while actionObservable has an active observer.
     */
    private val mActionObservable = MediatorLiveData<Event<SignUpViewModelEvent>>()
    val actionObservable: MediatorLiveData<Event<SignUpViewModelEvent>>
        get() = mActionObservable

    /**
     * Forwarded directly from the repository; this class never writes it.
     */
    val userId: LiveData<String> = repository.userId


    init {
        mActionObservable.addSource(repository.repositoryStates) { state ->
            when (state) {
                // Shows the loader; only REQUEST_FINISH or the confirmation-link success state
                // hides it again.
                SignUpRepositoryState.REQUEST_START -> {
                    mLoaderVisibility.value = true
                }
                // The email is absent from the old database, so a second check against current
                // users follows; email.value!! assumes the field still holds the address
                // onNextClick sent.
                SignUpRepositoryState.RESPONSE_NO_SUCH_EMAIL_IN_OLD_DATABASE -> {
                    repository.checkEmailIsNotUsed(email.value!!)
                }
                SignUpRepositoryState.RESPONSE_EMAIL_IS_USED -> {
                    actionObservable.value =
                        Event(SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_USED)
                }
                // Only this state moves the view on to the address step.
                SignUpRepositoryState.RESPONSE_EMAIL_IS_UNIQUE -> {
                    actionObservable.value = Event(SignUpViewModelEvent.ACTION_SECOND_FORM)
                }
                SignUpRepositoryState.RESPONSE_EMAIL_IS_NOT_UNIQUE -> {
                    actionObservable.value =
                        Event(SignUpViewModelEvent.ACTION_WARN_EMAIL_IS_IN_OLD_DATABASE)
                }
                // The loader is not hidden here; it stays visible until the repository emits
                // REQUEST_FINISH.
                SignUpRepositoryState.RESPONSE_FAILURE -> {
                    actionObservable.value =
                        Event(SignUpViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG)
                }
                // Final success of createUser: this branch hides the loader itself and tells the
                // view to end the flow.
                SignUpRepositoryState.RESPONSE_SUCCESS_CONFIRMATION_LINK_IS_SENT -> {
                    mLoaderVisibility.value = false
                    actionObservable.value =
                        Event(SignUpViewModelEvent.ACTION_FINISH_REGISTRATION)
                }
                SignUpRepositoryState.REQUEST_FINISH -> {
                    mLoaderVisibility.value = false
                }
                else -> {
                    // Just ignore all other events
                }
            }
        }
    }

    /**
     * Checks the network first; when offline it posts only a connection message and leaves every
     * error label as it was.
     */
    override fun onFinishClick() {
        if (!connectionService.isNetworkAvailable()) {
            val connectionErrorEvent = Event(
                SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE
            )
            mActionObservable.value = connectionErrorEvent
            return
        }
        // Each result pairs an optional error message (first) with a validity flag (second); a
        // null message clears the label to an empty string.
        val resultNameValidation = commonValidator.validateMandatoryField(name.value)
        val resultCityValidation = commonValidator.validateMandatoryField(city.value)
        val resultAddressLineOneValidation = commonValidator.validateMandatoryField(addressLineOne.value)
        val resultPostalCodeValidation = commonValidator.validateMandatoryField(postalCode.value)
        val resultRegionValidation = commonValidator.validateMandatoryField(region.value)
        // The country is validated through its countryName, so an unselected country reaches the
        // mandatory-field check as null.
        val resultCountryValidation = commonValidator.validateMandatoryField(country.value?.countryName)

        nameErrorLabel.value = resultNameValidation.first ?: ""
        cityErrorLabel.value = resultCityValidation.first ?: ""
        addressLineOneErrorLabel.value = resultAddressLineOneValidation.first ?: ""
        postalCodeErrorLabel.value = resultPostalCodeValidation.first ?: ""
        countryErrorLabel.value = resultCountryValidation.first ?: ""

        // Region is required only when the selected country lists regions. For example, if that
        // country's regions list is null or empty, the region label and region validity are
        // skipped, so a blank region still lets the user be created.
        if(!country.value?.regions.isNullOrEmpty()) {
            regionErrorLabel.value = resultRegionValidation.first ?: ""

            if (resultNameValidation.second
                && resultCityValidation.second
                && resultRegionValidation.second
                && resultCountryValidation.second
                && resultAddressLineOneValidation.second
                && resultPostalCodeValidation.second
            ) {
                // Missing text fields become empty strings, and addressLineTwo is never validated;
                // the latest profile terms and policy from userManager are attached when the user
                // is submitted.
                val createUserModel =
                    CreateUserModel(
                        email.value ?: "",
                        passphrase.value ?: "",
                        name.value ?: "",
                        country = country.value!!,
                        region.value ?: "",
                        city.value ?: "",
                        addressLineOne.value ?: "",
                        addressLineTwo.value ?: "",
                        postalCode.value ?: "",
                        userManager.getLatestProfileTerms(),
                        userManager.getLatestProfilePolicy()
                    )

                // The outcome comes back through repositoryStates: REQUEST_START shows the loader,
                // and the confirmation-link success state emits ACTION_FINISH_REGISTRATION.
                repository.createUser(createUserModel)
            }

        } else {
            // The same submission without the region check; region is still sent, as an empty
            // string if it was never entered.
            if (resultNameValidation.second
                && resultCityValidation.second
                && resultCountryValidation.second
                && resultAddressLineOneValidation.second
                && resultPostalCodeValidation.second
            ) {
                val createUserModel =
                    CreateUserModel(
                        email.value ?: "",
                        passphrase.value ?: "",
                        name.value ?: "",
                        country = country.value!!,
                        region.value ?: "",
                        city.value ?: "",
                        addressLineOne.value ?: "",
                        addressLineTwo.value ?: "",
                        postalCode.value ?: "",
                        userManager.getLatestProfileTerms(),
                        userManager.getLatestProfilePolicy()
                    )

                repository.createUser(createUserModel)
            }
        }
    }

    /**
     * Only posts ACTION_OPEN_POLICY, without a network check; the view decides how to show the
     * policy.
     */
    override fun onPolicyClick() {
        val connectionErrorEvent = Event(
            SignUpViewModelEvent.ACTION_OPEN_POLICY
        )
        mActionObservable.value = connectionErrorEvent

    }

    /**
     * Only posts ACTION_OPEN_TERMS, without a network check.
     */
    override fun onTermsClick() {
        val connectionErrorEvent = Event(
            SignUpViewModelEvent.ACTION_OPEN_TERMS
        )
        mActionObservable.value = connectionErrorEvent
    }

    /**
     * First step: nothing goes to the repository unless all three field checks pass and both check
     * boxes are ticked.
     */
    override fun onNextClick() {
        if (!connectionService.isNetworkAvailable()) {
            val connectionErrorEvent = Event(
                SignUpViewModelEvent.SHOW_CONNECTION_MESSAGE
            )
            mActionObservable.value = connectionErrorEvent
            return
        }
        // The warnings are recomputed on every click, so ticking a box and pressing again hides
        // its warning.
        tosWarningVisibility.value = !isTermsChecked.value!!
        privacyPolicyWarningVisibility.value = !isPolicyChecked.value!!


        // Each validator runs twice, once here for its message and again in the condition below
        // for its flag, both times with the same inputs.
        emailErrorLabel.value = commonValidator.validateEmail(email.value).first ?: ""
        passphraseErrorLabel.value =
            commonValidator.validatePassword(passphrase.value, true).first ?: ""
        // The confirmation is checked against the current passphrase, which is passed as the
        // second argument.
        confirmationPassphraseErrorLabel.value = commonValidator.validateConfirmationPassword(
            confirmationPassphrase.value, passphrase.value
        ).first ?: ""

       if (commonValidator.validateEmail(email.value).second
            && commonValidator.validatePassword(passphrase.value, true).second
            && commonValidator.validateConfirmationPassword(
                confirmationPassphrase.value, passphrase.value
            ).second
            && isTermsChecked.value!!
            && isPolicyChecked.value!!
        ) {
            tosWarningVisibility.value = false
            privacyPolicyWarningVisibility.value = false

            // Starts the email chain handled in init: an old-database lookup, then
            // checkEmailIsNotUsed, then ACTION_SECOND_FORM if the email is unique.
            repository.checkUserIsNew(email.value!!)
        }
    }
}
