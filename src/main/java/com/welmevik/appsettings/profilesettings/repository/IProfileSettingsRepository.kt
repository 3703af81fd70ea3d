package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest

/**
 * Calls return nothing; results are delivered through the MutableLiveData objects exposed by the
 * getters, so callers observe those rather than awaiting a return value.
 */
interface IProfileSettingsRepository {
    fun fetchUserProfile()
    /**
     * Typed with a star projection, so observers must cast the emitted value; the element type is
     * fixed by the implementation, not this interface.
     */
    fun getUserProfile(): MutableLiveData<*>
    fun getAddressObservable(): MutableLiveData<*>
    fun validatePassword(
        userId: String,
        currentPassword: String,
        newPassword: String
    )

    fun updatePassword(
        userId: String,
        updatePasswordRequest: UpdatePasswordRequest
    )

    fun updateUserProfile(
        userId: String,
        userProfileRequest: UserProfileRequest,
        addressRequest: AddressRequest,
        updateEmailRequest: UpdateEmailRequest
    )

    /**
     * Holds the state of account operations such as deletion and password changes, which also
     * return Unit here.
     */
    fun getAccountRepositoryState(): MutableLiveData<*>

    fun deleteAccount( selectedOption: String , additionalFeedback: String )

    fun deleteUserAccountViaEmail()

    fun confirmUserAccountDeletion( uid: String )

    fun deleteUserAccountCancel( uid: String )

    fun deleteUserAccountValidate( uid: String )

    /**
     * Fills the LiveData returned by getUserPermissions.
     */
    fun getPermissions(userId : String)

    fun getUserPermissions(): MutableLiveData<*>

    fun deleteServicePartnerViaEmail()

    fun deleteServicePartnerValidate( uid: String )

    fun deleteServicePartnerCancel( uid: String )

    fun confirmServicePartnerDeletion( uid: String )

    fun deleteUserPermission( permissionId: String,uid: String )

    fun leaveServicePartnerViaEmail()

    fun leaveServicePartnerValidate( partnerId: String )

    fun leaveServicePartnerCancel( partnerId: String )

    fun confirmLeaveServicePartner( partnerId: String )
}
