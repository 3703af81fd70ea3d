/*
 * Turns profile settings actions into network calls on the IO scope and publishes each outcome
 * through LiveData. Each public action first marks accountRepositoryState as LOADING, awaits an
 * INetworkService result, then maps its success type or HTTP error code to one
 * ProfileSettingsRepositoryState value. Three confirmations end the session: account deletion,
 * service-partner deletion and leaving a service partner. Each deregisters push, checks the
 * authentication feature flag, signs out of Azure when that mode is selected and clears local
 * data. Profile edits chain up to three suspend helpers into one reported state, and updateAddress
 * reads the userProfile filled by fetchUserProfile to choose between updating and creating an
 * address.
 */
package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.model.AuthorizationType
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest
import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements IProfileSettingsRepository. The injected coroutineScope supplies the IO scope that
 * each public action launches in. networkService is internal so result handlers in this package
 * can reach it.
 */
class ProfileSettingsRepository(
    internal val networkService: INetworkService,
    private val coroutineScope: ICustomCoroutineScope,
    private val userDataManager: IUserDataManager,
    private val featureFlagsManager: IFeatureFlagsManager,
    private val azureAuthorizationManager: IAzureAuthorizationManager
) :
    IProfileSettingsRepository {
    /**
     * Observers see the public accountRepositoryState. The backing field is written by this class
     * and its result handlers in this package.
     */
    internal val mAccountRepositoryState = MutableLiveData<ProfileSettingsRepositoryState>()
    /**
     * Exposes the same MutableLiveData instance as mAccountRepositoryState, so a write through
     * either name reaches the same observers.
     */
    override val accountRepositoryState = mAccountRepositoryState
    /**
     * Reset to null by fetchUserProfile whenever a fresh profile arrives; no other method shown
     * here writes it.
     */
    override val addressObservable = MutableLiveData<Address?>()
    /**
     * Filled by getPermissions only when the result is a Success that carries a list.
     */
    internal val mUserPermissions = MutableLiveData<ArrayList<Permissions>>()
    override val userPermissions = mUserPermissions
    /**
     * Set by fetchUserProfile; updateAddress reads its addressId at call time to choose between
     * update and create.
     */
    internal val mUserProfile = MutableLiveData<User>()
    override val userProfile = mUserProfile
    /**
     * Deletes the account, using the password as confirmation. On success, push deregistration,
     * sign-out and local clearing all return before ACCOUNT_DELETED is posted. Result types other
     * than the two successes and Error post nothing, so observers keep seeing LOADING.
     */
    override fun deleteAccount(userId: String, password: String) {
        // postValue is used because callers may be on any thread. A later post can replace this
        // one before the main thread delivers it, so observers may never see LOADING for fast
        // calls.
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.deleteAccount(userId, password)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    // Deregistration runs first, while the session data it may need is still
                    // present, ahead of sign-out and clearing.
                    networkService.deregisterPushAsync()
                    val authType =
                        featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)
                    // A null feature state makes the comparison false and takes the non-Azure
                    // branch. Example: if selectedValue equals AZUREADB2C.ordinal, Azure signOut
                    // runs and then clearLocalData(true); any other value only clears with
                    // isAzureLogin = false. Because the stored value is matched against an
                    // ordinal, reordering AuthorizationType constants changes which value selects
                    // Azure.
                    if (authType?.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                        azureAuthorizationManager.signOut()
                        userDataManager.clearLocalData(true)
                    } else {
                        userDataManager.clearLocalData(isAzureLogin = false)
                    }
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETED)
                }
                is NetworkRequestResult.Error -> {
                    // Example: errorCode 400 gives LAST_ADMIN_ERROR; 500 or a null code gives
                    // ERROR.
                    mAccountRepositoryState.postValue(
                        if (result.errorCode != null && result.errorCode == 400)
                            ProfileSettingsRepositoryState.LAST_ADMIN_ERROR else
                            ProfileSettingsRepositoryState.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Requests a deletion email instead of deleting directly. Success posts
     * ACCOUNT_DELETED_EMAIL_SENT, and no local data is touched here.
     */
    override fun deleteUserAccountViaEmail() {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.deleteUserAccountViaEmail()) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETED_EMAIL_SENT)
                }
                is NetworkRequestResult.Error -> {
                    // 429 maps to DELETE_TOO_MANY_REQUESTS_ERROR so the screen can show rate
                    // limiting apart from other failures. For example, 500 or a null code gives
                    // ERROR.
                    if (result.errorCode != null && result.errorCode == 429) {
                        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.DELETE_TOO_MANY_REQUESTS_ERROR)
                    } else {
                        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ERROR)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Checks the token from the deletion email. Success only posts the generic SUCCESS and leaves
     * local state alone; session teardown happens only in the confirm methods.
     */
    override fun deleteUserAccountValidate(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.deleteUserAccountRequestValidate(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    // Here 400 means INVALID_LINK_ERROR, whereas in the deletion confirmations the
                    // same code means LAST_ADMIN_ERROR.
                    mAccountRepositoryState.postValue(
                        if (result.errorCode != null && result.errorCode == 400) {
                            ProfileSettingsRepositoryState.INVALID_LINK_ERROR
                        } else
                            ProfileSettingsRepositoryState.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Cancels the emailed deletion request by token. Every error maps to ERROR without looking at
     * the code.
     */
    override fun deleteUserAccountCancel(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.deleteUserAccountRequestCancel(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETE_REQUEST_CANCELLED)
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ERROR)
                }
                else -> {}
            }
        }
    }

    /**
     * Same teardown order and error mapping as deleteAccount, but authorised by the emailed token
     * instead of a password.
     */
    override fun confirmUserAccountDeletion(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.confirmUserDeleteUser(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    networkService.deregisterPushAsync()
                    val authType =
                        featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)
                    if (authType?.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                        azureAuthorizationManager.signOut()
                        userDataManager.clearLocalData(true)
                    } else {
                        userDataManager.clearLocalData(isAzureLogin = false)
                    }
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETED)
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(
                        if (result.errorCode != null && result.errorCode == 400)
                            ProfileSettingsRepositoryState.LAST_ADMIN_ERROR else
                            ProfileSettingsRepositoryState.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Confirms deletion of a service partner by token. Unlike the other confirm paths,
     * ACCOUNT_DELETED is posted before push deregistration and local clearing, so observers can
     * receive it before that teardown has finished.
     */
    override fun confirmServicePartnerDeletion(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.confirmServicePartnerDeleteUser(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETED)
                    networkService.deregisterPushAsync()
                    val authType =
                        featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)
                    if (authType?.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                        azureAuthorizationManager.signOut()
                        userDataManager.clearLocalData(true)
                    } else {
                        userDataManager.clearLocalData(isAzureLogin = false)
                    }
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(
                        if (result.errorCode != null && result.errorCode == 400)
                            ProfileSettingsRepositoryState.LAST_ADMIN_ERROR else
                            ProfileSettingsRepositoryState.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Service-partner counterpart of deleteUserAccountViaEmail, with the same success state and
     * the same 429 mapping.
     */
    override fun deleteServicePartnerViaEmail() {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.deleteServicePartnerViaEmail()) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETED_EMAIL_SENT)
                }
                is NetworkRequestResult.Error -> {
                    if (result.errorCode != null && result.errorCode == 429) {
                        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.DELETE_TOO_MANY_REQUESTS_ERROR)
                    } else {
                        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ERROR)
                    }
                }
                else -> {}
            }
        }
    }


    /**
     * Service-partner counterpart of deleteUserAccountValidate: success posts SUCCESS and 400 is
     * INVALID_LINK_ERROR.
     */
    override fun deleteServicePartnerValidate(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.deleteServicePartnerRequestValidate(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(
                        if (result.errorCode != null && result.errorCode == 400) {
                            ProfileSettingsRepositoryState.INVALID_LINK_ERROR
                        } else
                            ProfileSettingsRepositoryState.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Success posts ACCOUNT_DELETE_REQUEST_CANCELLED, the same state the account cancel path uses;
     * errors all become ERROR.
     */
    override fun deleteServicePartnerCancel(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.deleteServicePartnerRequestCancel(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETE_REQUEST_CANCELLED)
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ERROR)
                }
                else -> {}
            }
        }
    }

    /**
     * Requests the leave email. Its states differ from the deletion flow: LEAVE_SP_EMAIL_SENT on
     * success and LEAVE_TOO_MANY_REQUESTS_ERROR for 429.
     */
    override fun leaveServicePartnerViaEmail() {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.leaveServicePartnerViaEmail()) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LEAVE_SP_EMAIL_SENT)
                }
                is NetworkRequestResult.Error -> {
                    if (result.errorCode != null && result.errorCode == 429) {
                        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LEAVE_TOO_MANY_REQUESTS_ERROR)
                    } else {
                        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ERROR)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Token check for the leave flow: success posts SUCCESS and 400 maps to INVALID_LINK_ERROR.
     */
    override fun leaveServicePartnerValidate(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.leaveServicePartnerRequestValidate(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.SUCCESS)
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(
                        if (result.errorCode != null && result.errorCode == 400) {
                            ProfileSettingsRepositoryState.INVALID_LINK_ERROR
                        } else
                            ProfileSettingsRepositoryState.ERROR
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * A successful leave cancel reuses ACCOUNT_DELETE_REQUEST_CANCELLED, so the state alone does
     * not say which kind of request was cancelled.
     */
    override fun leaveServicePartnerCancel(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.leaveServicePartnerRequestCancel(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ACCOUNT_DELETE_REQUEST_CANCELLED)
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.ERROR)
                }
                else -> {}
            }
        }
    }

    /**
     * Confirms leaving the service partner. It runs the same session teardown as account deletion
     * before posting SERVICE_PARTNER_REMOVED, and maps 400 to LAST_ADMIN_ERROR.
     */
    override fun confirmLeaveServicePartner(token: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            when (val result = networkService.confirmLeaveServicePartnerRequest(token)) {
                is NetworkRequestResult.SuccessWithoutBody, is NetworkRequestResult.Success -> {
                    networkService.deregisterPushAsync()
                    val authType =
                        featureFlagsManager.getCurrentFeatureState(FeatureData.LocalFeature.Authentication::class.java)
                    if (authType?.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                        azureAuthorizationManager.signOut()
                        userDataManager.clearLocalData(true)
                    } else {
                        userDataManager.clearLocalData(isAzureLogin = false)
                    }
                    mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.SERVICE_PARTNER_REMOVED)
                }
                is NetworkRequestResult.Error -> {
                    mAccountRepositoryState.postValue(
                        if (result.errorCode != null && result.errorCode == 400) {
                            ProfileSettingsRepositoryState.LAST_ADMIN_ERROR
                        } else {
                            ProfileSettingsRepositoryState.ERROR
                        }
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * Applies the non-null requests in the fixed order name, address, email, awaiting each before
     * the next, and posts one combined state at the end. A failed step does not stop later steps.
     * A null request is skipped, and a helper that returns null drops out of the list as well.
     */
    override fun updateUserProfile(
        userId: String,
        userProfileRequest: UserProfileRequest?,
        addressRequest: AddressRequest?,
        emailRequest: UpdateEmailRequest?
    ) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            // Example: name gives USER_PROFILE_UPDATED and email gives
            // CONFIRMATION_EMAIL_LINK_SENT, so the email state is posted. If address gives ERROR
            // and email gives EMAIL_ALREADY_EXISTS, ERROR is posted because it comes first. With
            // all three requests null the list is empty and USER_PROFILE_UPDATED is posted.
            val states = listOfNotNull(
                userProfileRequest?.let { updateFullName(userId, it) },
                addressRequest?.let { updateAddress(it) },
                emailRequest?.let { updateEmail(userId, it) }
            )
            // Reports the first state that differs from a plain profile update
            mAccountRepositoryState.postValue(
                states.firstOrNull { it != ProfileSettingsRepositoryState.USER_PROFILE_UPDATED }
                    ?: ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
            )
        }
    }

    /**
     * Only Success counts as updated. SuccessWithoutBody falls to null, which updateUserProfile
     * then ignores. Since userProfile is read when this runs, an address edit made before
     * fetchUserProfile has loaded a profile goes to createUserAddress.
     */
    internal suspend fun updateAddress(addressRequest: AddressRequest): ProfileSettingsRepositoryState? {
        // Updates the existing address if the user has one, otherwise creates it
        val result = userProfile.value?.addressId?.let { networkService.updateUserAddress(addressRequest) }
            ?: networkService.createUserAddress(addressRequest)
        return when (result) {
            is NetworkRequestResult.Success -> ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
            is NetworkRequestResult.Error -> ProfileSettingsRepositoryState.ERROR
            else -> null
        }
    }

    /**
     * Shared by updateUserProfile and validatePassword. Success maps to
     * CONFIRMATION_EMAIL_LINK_SENT and 409 to EMAIL_ALREADY_EXISTS; for example, 500 maps to
     * ERROR. SuccessWithoutBody returns null.
     */
    internal suspend fun updateEmail(
        userId: String,
        emailRequest: UpdateEmailRequest
    ): ProfileSettingsRepositoryState? {
        return when (val result = networkService.updateEmail(emailRequest, userId)) {
            is NetworkRequestResult.Success -> ProfileSettingsRepositoryState.CONFIRMATION_EMAIL_LINK_SENT
            is NetworkRequestResult.Error -> {
                if (result.errorCode != null && result.errorCode == 409) {
                    ProfileSettingsRepositoryState.EMAIL_ALREADY_EXISTS
                } else {
                    ProfileSettingsRepositoryState.ERROR
                }
            }
            else -> null
        }
    }

    /**
     * Accepts both success shapes, unlike updateAddress and updateEmail, which return null for
     * SuccessWithoutBody.
     */
    internal suspend fun updateFullName(
        userId: String,
        userProfileRequest: UserProfileRequest
    ): ProfileSettingsRepositoryState? {
        return when (networkService.updateUserProfile(userId, userProfileRequest)) {
            is NetworkRequestResult.Success, is NetworkRequestResult.SuccessWithoutBody ->
                ProfileSettingsRepositoryState.USER_PROFILE_UPDATED
            is NetworkRequestResult.Error -> ProfileSettingsRepositoryState.ERROR
            else -> null
        }
    }

    /**
     * Writes LOADING with value rather than postValue, so callers must be on the main thread, as
     * LiveData requires for setValue.
     */
    override fun updatePassword(
        userId: String,
        updatePasswordRequest: UpdatePasswordRequest
    ) {
        mAccountRepositoryState.value = ProfileSettingsRepositoryState.LOADING
        coroutineScope.getIOScope().launch {
            val result = networkService.updatePassword(userId, updatePasswordRequest)
            // Switches back to the main thread so handleUpdatePasswordResult runs there after the
            // IO call completes.
            withContext(Dispatchers.Main) {
                handleUpdatePasswordResult(result)
            }
        }
    }

    /**
     * Sends the password together with the new email as one updateEmail request, so validation and
     * the email change happen in a single call. A null outcome posts nothing and LOADING stays.
     */
    override fun validatePassword(userId: String, password: String, email: String) {
        mAccountRepositoryState.postValue(ProfileSettingsRepositoryState.LOADING)
        coroutineScope.getIOScope().launch {
            updateEmail(userId, UpdateEmailRequest(email, password))?.let {
                mAccountRepositoryState.postValue(it)
            }
        }
    }

    /**
     * Uses value writes, so it must be called on the main thread. The IO call's result is applied
     * back on Dispatchers.Main.
     */
    override fun fetchUserProfile() {
        mAccountRepositoryState.value = ProfileSettingsRepositoryState.LOADING
        coroutineScope.getIOScope().launch {
            val result = networkService.fetchUserAsync()
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        // The steps run in order: LOADING is set again while the response is
                        // saved, then SUCCESS, then the address reset, then the profile. Because
                        // value notifies observers at once, a state observer sees SUCCESS before
                        // userProfile holds the new user.
                        mAccountRepositoryState.value =
                            ProfileSettingsRepositoryState.LOADING
                        userDataManager.saveOrUpdateUserResponse(result.data)
                        mAccountRepositoryState.value =
                            ProfileSettingsRepositoryState.SUCCESS
                        addressObservable.value = null
                        mUserProfile.value = result.data
                    }
                    else -> {
                        mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
                    }
                }
            }
        }
    }

    /**
     * Main-thread caller, since value is written before launching. SuccessWithoutBody reports
     * SUCCESS but leaves userPermissions unchanged.
     */
    override fun getPermissions(userId: String) {
        mAccountRepositoryState.value = ProfileSettingsRepositoryState.LOADING
        coroutineScope.getIOScope().launch {
            val result = networkService.getPermissions(userId)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Error -> {
                        mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
                    }
                    is NetworkRequestResult.Success -> {
                        // SUCCESS is set before the list, so an observer that reads
                        // userPermissions when the state changes still gets the previous list.
                        mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
                        mUserPermissions.value = result.data
                    }
                    is NetworkRequestResult.SuccessWithoutBody -> {
                        mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Both success shapes post SUCCESS. This method leaves userPermissions as it was, so the
     * removed permission stays in that list until it is written again.
     */
    override fun deleteUserPermission(userId: String, clientId: String) {
        mAccountRepositoryState.value = ProfileSettingsRepositoryState.LOADING
        coroutineScope.getIOScope().launch {
            val result = networkService.deletePermission(userId, clientId)
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Error -> {
                        mAccountRepositoryState.value = ProfileSettingsRepositoryState.ERROR
                    }
                    is NetworkRequestResult.Success -> {
                        mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
                    }
                    is NetworkRequestResult.SuccessWithoutBody -> {
                        mAccountRepositoryState.value = ProfileSettingsRepositoryState.SUCCESS
                    }
                    else -> {}
                }
            }
        }
    }
}
