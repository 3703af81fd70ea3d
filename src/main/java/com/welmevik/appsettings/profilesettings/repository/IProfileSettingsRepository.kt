/*
 * Declares the contract for profile settings: reading and updating a user's profile, password and
 * permissions, and account deletion and service-partner deletion or leave operations keyed by a
 * token. Every function returns Unit, so the LiveData properties are the only outputs this
 * interface exposes, and callers must observe them rather than read return values.
 */
package com.welmevik.appsettings.profilesettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.common.Address
import com.welmevik.network.model.common.Permissions
import com.welmevik.network.model.common.User
import com.welmevik.network.model.request.AddressRequest
import com.welmevik.network.model.request.UpdateEmailRequest
import com.welmevik.network.model.request.UpdatePasswordRequest
import com.welmevik.network.model.request.UserProfileRequest

interface IProfileSettingsRepository {
    fun fetchUserProfile()
    /**
     * Typed as MutableLiveData, so any holder of the interface can post values into it, not only
     * the implementation.
     */
    val userProfile: MutableLiveData<User>
    /**
     * The element type is nullable, so observers must handle a null address.
     */
    val addressObservable: MutableLiveData<Address?>
    fun validatePassword(
        userId: String,
        password: String,
        email: String
    )

    fun updatePassword(
        userId: String,
        updatePasswordRequest: UpdatePasswordRequest
    )

    /**
     * Each of the three request objects may be null.
     */
    fun updateUserProfile(
        userId: String,
        userProfileRequest: UserProfileRequest?,
        addressRequest: AddressRequest?,
        updateEmailRequest: UpdateEmailRequest?
    )

    val accountRepositoryState: MutableLiveData<ProfileSettingsRepositoryState>

    fun deleteAccount(userId: String, password: String)

    /**
     * Takes no user id or token, unlike the token-taking functions that follow.
     */
    fun deleteUserAccountViaEmail()

    fun confirmUserAccountDeletion(token: String)

    fun deleteUserAccountCancel(token: String)

    fun deleteUserAccountValidate(token: String)

    /**
     * Fills userPermissions.
     */
    fun getPermissions(userId: String)

    val userPermissions: MutableLiveData<ArrayList<Permissions>>

    fun deleteServicePartnerViaEmail()

    fun deleteServicePartnerValidate(token: String)

    fun deleteServicePartnerCancel(token: String)

    fun confirmServicePartnerDeletion(token: String)

    fun deleteUserPermission(userId: String, clientId: String)

    fun leaveServicePartnerViaEmail()

    fun leaveServicePartnerValidate(token: String)

    fun leaveServicePartnerCancel(token: String)

    fun confirmLeaveServicePartner(token: String)
}
