/*
 * Backs a profile settings screen. It copies the repository's profile, address and request-state
 * streams into editable LiveData fields, validates and sends profile edits, and passes account and
 * service partner token actions to the repository. actionMediator subscribes to all three
 * repository streams. The profile stream also stores the userProfile snapshot, which
 * onUpdateUserProfileClick later compares against so that it only builds requests for values that
 * changed. MediatorLiveData only listens to its sources while it has an active observer, so the UI
 * must observe actionMediator before the fields fill or the update flow can run. The two migration
 * flows are collected eagerly in viewModelScope.
 */
package com.welmevik.appsettings.profilesettings.viewmodel

import address.IAddressViewModel
import address.selectcountry.props.CountryProps
import address.selectcountry.utils.ICountryUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.INibeUplinkMigrationRepository
import com.welmevik.appsettings.profilesettings.repository.IProfileSettingsRepository
import com.welmevik.appsettings.profilesettings.repository.ProfileSettingsRepositoryState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UserProfileRequest
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/**
 * Fallback for a nullable profile value or a null validator message. A valid field gets this in
 * its error label.
 */
private const val EMPTY_STRING = ""

class ProfileSettingsViewModel(
    val userManager: IUserManager,
    val connectionService: IConnectionService,
    val repository: IProfileSettingsRepository,
    val validator: IValidator,
    val countryUtil: ICountryUtil,
    private val nibeUplinkMigrationRepository: INibeUplinkMigrationRepository,
) : ViewModel(), IProfileSettingsViewModel, IAddressViewModel {
    /**
     * Set true on LOADING and false on every other repository state.
     */
    override val loaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * This class only ever clears newPassword, confirmNewPassword and their labels, in
     * clearPassword.
     */
    override val newPassword: MutableLiveData<String> = MutableLiveData()
    override val newPasswordErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val confirmNewPassword: MutableLiveData<String> = MutableLiveData()
    override val confirmNewPasswordErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val fullName: MutableLiveData<String> = MutableLiveData()
    override val fullNameErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val email: MutableLiveData<String> = MutableLiveData()
    override val emailErrorLabel: MutableLiveData<String> = MutableLiveData()
    /**
     * The current password. It is required before an e-mail change, passed in UpdateEmailRequest,
     * and cleared after each update is sent.
     */
    override val password: MutableLiveData<String> = MutableLiveData()
    override val passwordErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val addressLineOne: MutableLiveData<String> = MutableLiveData()
    override val addressLineOneErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val addressLineTwo: MutableLiveData<String> = MutableLiveData()
    override val postalCode: MutableLiveData<String> = MutableLiveData()
    override val postalCodeErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val city: MutableLiveData<String> = MutableLiveData()
    override val cityErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val region: MutableLiveData<String> = MutableLiveData()
    override val regionErrorLabel: MutableLiveData<String> = MutableLiveData()
    /**
     * Holds CountryProps built by countryUtil. Whether its regions list is empty decides if region
     * is mandatory in onUpdateUserProfileClick.
     */
    override val country = MutableLiveData<CountryProps>()
    override val countryErrorLabel = MutableLiveData<String>()
    private val _userPermissions = MutableLiveData<List<String>>()
    /**
     * Exposes the repository's LiveData directly, so results of getPermissions and
     * deleteUserPermission appear here without passing through actionMediator.
     */
    val userPermissions: LiveData<ArrayList<Permissions>> = repository.userPermissions

    /**
     * Assigned only when repository.userProfile emits through actionMediator. Reading it earlier,
     * as onUpdateUserProfileClick does, throws UninitializedPropertyAccessException.
     */
    private lateinit var userProfile: User

    /**
     * Eagerly starts collecting as soon as the ViewModel is created and keeps collecting until
     * viewModelScope is cancelled. The value is an empty string until the repository emits.
     */
    val userSite = nibeUplinkMigrationRepository.userSite.stateIn(viewModelScope, SharingStarted.Eagerly, "")
    /**
     * Starts as false, so the migration entry stays hidden until the repository reports that
     * migration is possible.
     */
    val showMigrationMenuItem = nibeUplinkMigrationRepository.canMigrateUplinkAccount.stateIn(viewModelScope, SharingStarted.Eagerly, false)


    /**
     * Carries results to the UI wrapped in Event. Its three sources also write the editable fields
     * as side effects.
     */
    val actionMediator = MediatorLiveData<Event<ProfileSettingsViewModelEvent>>().apply {
        addSource(repository.addressObservable) {
            // The repository resets the address to null before it publishes a new profile; that
            // reset leaves the fields as they are.
            it?.let { address -> handleAddress(address) }
        }
        // Each new profile replaces the snapshot and overwrites the name, e-mail and address
        // fields, which discards any unsaved edits in them.
        addSource(repository.userProfile) {
            userProfile = it

            userProfile.address?.let { address ->
                handleAddress(address)
            }

            fullName.value = it.fullName ?: EMPTY_STRING
            email.value = it.email ?: EMPTY_STRING
        }
        // Every state except LOADING hides the loader. Each listed state maps to exactly one
        // event, and any unlisted state only hides the loader.
        addSource(repository.accountRepositoryState) { state ->
            when (state) {
                ProfileSettingsRepositoryState.LOADING -> {
                    loaderVisibility.value = true
                }
                ProfileSettingsRepositoryState.USER_PROFILE_UPDATED -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_USER_PROFILE_UPDATED)
                }
                ProfileSettingsRepositoryState.CONFIRMATION_EMAIL_LINK_SENT -> {
                    loaderVisibility.value = false
                    // Records the address now in the email field with userManager before the event
                    // is shown.
                    userManager.updateUserEmail(email.value!!)
                    value = Event(ProfileSettingsViewModelEvent.SHOW_CONFIRMATION_EMAIL_LINK_SENT)
                }
                ProfileSettingsRepositoryState.EMAIL_ALREADY_EXISTS -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_EMAIL_ALREADY_EXISTS)
                }
                ProfileSettingsRepositoryState.PASSWORD_UPDATED -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.PASSWORD_UPDATED)
                }
                ProfileSettingsRepositoryState.INVALID_PASSWORD -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_INVALID_PASSWORD)
                }
                ProfileSettingsRepositoryState.VALID_PASSWORD -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_CONFIRM_DELETE_DIALOG)
                }
                ProfileSettingsRepositoryState.ACCOUNT_DELETED -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.ACCOUNT_DELETED)
                }
                ProfileSettingsRepositoryState.SERVICE_PARTNER_REMOVED -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SP_REMOVED)
                }
                ProfileSettingsRepositoryState.ACCOUNT_DELETE_REQUEST_CANCELLED -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.ACCOUNT_DELETE_REQUEST_CANCELLED)
                }
                ProfileSettingsRepositoryState.ACCOUNT_DELETED_EMAIL_SENT -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.ACCOUNT_DELETED_EMAIL_SENT)
                }
                ProfileSettingsRepositoryState.LEAVE_SP_EMAIL_SENT -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.LEAVE_SP_EMAIL_SENT)
                }
                ProfileSettingsRepositoryState.DELETE_TOO_MANY_REQUESTS_ERROR -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_DELETE_TOO_MANY_REQUESTS_ERROR)
                }
                ProfileSettingsRepositoryState.LEAVE_TOO_MANY_REQUESTS_ERROR -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_LEAVE_TOO_MANY_REQUESTS_ERROR)
                }
                ProfileSettingsRepositoryState.LAST_ADMIN_ERROR -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_LAST_ADMIN_ERROR)
                }

                ProfileSettingsRepositoryState.ERROR -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_COMMON_ERROR)
                }
                ProfileSettingsRepositoryState.INVALID_LINK_ERROR -> {
                    loaderVisibility.value = false
                    value = Event(ProfileSettingsViewModelEvent.SHOW_INVALID_LINK_ERROR)
                }
                else -> loaderVisibility.value = false
            }
        }
    }

    /**
     * A null part of the address becomes an empty string, so the fields never hold null after a
     * profile with an address arrives.
     */
    private fun handleAddress(address: Address) {

        addressLineOne.value = address.lineOne ?: ""
        addressLineTwo.value = address.lineTwo ?: ""
        postalCode.value = address.postalCode ?: ""
        // Converted with countryUtil.createCountryProps. The reverse, createCountryModel, turns it
        // back when an AddressRequest is built.
        country.value = countryUtil.createCountryProps(address.country)
        region.value = address.region ?: ""
        city.value = address.city ?: ""
    }

    /**
     * Resets all three password inputs and their labels. It runs after each update is sent so the
     * current password is not kept for later requests.
     */
    fun clearPassword() {
        password.value = ""
        passwordErrorLabel.value = ""
        newPassword.value = ""
        newPasswordErrorLabel.value = ""
        confirmNewPassword.value = ""
        confirmNewPasswordErrorLabel.value = ""
    }

    /**
     * Sets the error labels first, so they update even when nothing is sent. For example, with a
     * country that has regions and a blank region, the region label is set and the method returns
     * early. With a country that has no regions, region is neither checked nor labelled, and the
     * e-mail is validated only in the second check.
     */
    fun onUpdateUserProfileClick() {
        val fullNameValidationResult = validator.validateMandatoryField(fullName.value)
        val addressLineOneValidationResult = validator.validateMandatoryField(addressLineOne.value)
        val cityValidationResult = validator.validateMandatoryField(city.value)
        val regionValidationResult = validator.validateMandatoryField(region.value)
        val countryValidationResult = validator.validateMandatoryField(country.value?.countryName)
        val postalCodeValidationResult = validator.validateMandatoryField(postalCode.value)
        val emailValidationResult = validator.validateEmail(email.value)

        fullNameErrorLabel.value = fullNameValidationResult.first ?: EMPTY_STRING
        addressLineOneErrorLabel.value = addressLineOneValidationResult.first ?: EMPTY_STRING
        cityErrorLabel.value = cityValidationResult.first ?: EMPTY_STRING
        countryErrorLabel.value = countryValidationResult.first ?: EMPTY_STRING
        postalCodeErrorLabel.value = postalCodeValidationResult.first ?: EMPTY_STRING
        emailErrorLabel.value = emailValidationResult.first ?: EMPTY_STRING

        // Region is mandatory only when the chosen country has regions: then its error label is
        // set and any invalid mandatory field, region included, stops the update here.
        if (!country.value?.regions.isNullOrEmpty()) {
            regionErrorLabel.value = regionValidationResult.first ?: EMPTY_STRING
            if (!(fullNameValidationResult.second &&
                addressLineOneValidationResult.second &&
                cityValidationResult.second
                && regionValidationResult.second &&
                countryValidationResult.second && postalCodeValidationResult.second)
            ) {
                return
            }
        }
        // Sending needs every mandatory field (region as checked above) and a valid e-mail; on
        // failure only the error labels set above change and nothing is sent.
        if (fullNameValidationResult.second &&
            addressLineOneValidationResult.second &&
            cityValidationResult.second &&
            countryValidationResult.second &&
            postalCodeValidationResult.second &&
            emailValidationResult.second
        ) {
            // The network is checked only after validation, so field errors still show while
            // offline.
            if (!connectionService.isNetworkAvailable()) {
                actionMediator.value =
                    Event(ProfileSettingsViewModelEvent.NO_NETWORK)
                return
            }

            // Changing the e-mail address requires the current password
            if (userProfile.email!! != email.value!! && password.value.isNullOrEmpty()) {
                // Once the user fills password and calls this method again, this check passes and
                // the update continues.
                actionMediator.value =
                    Event(ProfileSettingsViewModelEvent.SHOW_PASSWORD_DIALOG)
                return
            }

            // A full profile request is built only when the name changed. Every other value is
            // copied from the snapshot, and null tells the repository the profile is unchanged.
            // For example, an unchanged name "A" gives null.
            val userProfileRequest = when (userProfile.fullName != fullName.value) {
                true -> UserProfileRequest(
                    fullName.value,
                    addressId = userProfile.addressId ?: EMPTY_STRING,
                    tzId = userProfile.tzId,
                    vatNumber = userProfile.vatNumber,
                    acceptedAgreement = userProfile.acceptedAgreement,
                    acceptedPrivacyPolicy = userProfile.acceptedPrivacyPolicy,
                    preferredLanguage = userProfile.preferredLanguage,
                    emailNotifications = userProfile.emailNotifications,
                    pushNotifications = userProfile.pushNotifications,
                    unitSystem = userProfile.unitSystem ?: EMPTY_STRING
                )
                else -> null
            }

            // Null only when all six address values equal the snapshot. If the snapshot has no
            // address, its city is null and cannot match the validated city, so the comparison
            // stops there and a new AddressRequest is built. The country is compared by model name
            // against the selected countryName.
            val addressRequest = when {
                (userProfile.address?.city == city.value &&
                        userProfile.address?.lineOne == addressLineOne.value &&
                        userProfile.address?.lineTwo == addressLineTwo.value &&
                        userProfile.address?.postalCode == postalCode.value &&
                        userProfile.address?.region == region.value &&
                        userProfile.address?.country!!.name == country.value?.countryName)
                -> null
                else -> AddressRequest(
                    id = userProfile.addressId,
                    city = city.value,
                    lineOne = addressLineOne.value,
                    lineTwo = addressLineTwo.value ?: EMPTY_STRING,
                    postalCode = postalCode.value,
                    region = region.value ?: EMPTY_STRING,
                    country = countryUtil.createCountryModel(country.value)
                )
            }

            // Built only when the e-mail changed. The earlier check has already returned when that
            // happens with an empty password.
            val updateEmailRequest = if (userProfile.email != email.value!!) UpdateEmailRequest(
                password.value!!,
                email.value!!
            )
            else null
            // Sends all three requests, any of which may be null, in one call. The outcome arrives
            // later as an accountRepositoryState value.
            val userId = userManager.getUserId()
            repository.updateUserProfile(userId, userProfileRequest, addressRequest, updateEmailRequest)
            clearPassword()
        }
    }

    /**
     * Shows the validator's message in passwordErrorLabel and returns only the validity flag.
     */
    fun validatePassword(password: String): Boolean {
        val validationResult = validator.validatePassword(password, false)
        passwordErrorLabel.value = validationResult.first ?: EMPTY_STRING
        return validationResult.second
    }

    /**
     * The result is delivered through userPermissions, not through actionMediator.
     */
    fun getPermissions(userId: String) {
        repository.getPermissions(userId)
    }

    /**
     * The permission is always removed for the signed-in user id from userManager, not for a user
     * id passed in.
     */
    fun deleteUserPermission(permissionId: String) {
        repository.deleteUserPermission(userManager.getUserId(), permissionId)
    }

    /**
     * Each token method here only forwards to the repository. Its outcome reaches the UI as an
     * accountRepositoryState value that actionMediator maps to an event.
     */
    fun deleteUserAccountValidate(token: String) {
        repository.deleteUserAccountValidate(token)
    }

    /**
     * For example, an ACCOUNT_DELETED state after this call becomes the ACCOUNT_DELETED event.
     */
    fun confirmUserAccountDeletion(token: String) {
        repository.confirmUserAccountDeletion(token)
    }

    /**
     * An ACCOUNT_DELETE_REQUEST_CANCELLED state becomes the event of the same name.
     */
    fun deleteUserAccountCancel(token: String) {
        repository.deleteUserAccountCancel(token)
    }

    /**
     * The service partner token calls follow the same pattern as the account deletion calls above.
     */
    fun deleteServicePartnerValidate(token: String) {
        repository.deleteServicePartnerValidate(token)
    }

    /**
     * A SERVICE_PARTNER_REMOVED state is surfaced as the SP_REMOVED event.
     */
    fun confirmServicePartnerDeletion(token: String) {
        repository.confirmServicePartnerDeletion(token)
    }

    fun deleteServicePartnerCancel(token: String) {
        repository.deleteServicePartnerCancel(token)
    }

    /**
     * The leave calls mirror the service partner deletion calls. A LEAVE_TOO_MANY_REQUESTS_ERROR
     * state becomes its own error event.
     */
    fun leaveServicePartnerValidate(token: String) {
        repository.leaveServicePartnerValidate(token)
    }

    /**
     * A LAST_ADMIN_ERROR state becomes the SHOW_LAST_ADMIN_ERROR event.
     */
    fun confirmLeaveServicePartner(token: String) {
        repository.confirmLeaveServicePartner(token)
    }

    /**
     * Like the other cancel calls, this does not touch the loader directly; only the resulting
     * state hides it.
     */
    fun leaveServicePartnerCancel(token: String) {
        repository.leaveServicePartnerCancel(token)
    }
}
