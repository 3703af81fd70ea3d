/*
 * Loads and updates the current user's data through the network service. fetchUserProfile reads
 * the profile and publishes it on userProfile. updateUser reads the account record and copies its
 * fields into the user manager, the data store and shared preferences, may update cloudLanguage,
 * and then requests the user's agreements. updateUserProfile only sends changes, so callers must
 * call fetchUserProfile to see them in userProfile. Each method starts a coroutine and returns at
 * once, doing network work off the main thread and LiveData writes on Main.
 */
package com.welmevik.core.utils.services.user

import android.content.Context

import androidx.lifecycle.MutableLiveData
import androidx.preference.PreferenceManager

import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.services.useragreements.IUserAgreementsService
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.UserProfileRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserService(
    private val context: Context,
    private val networkService: INetworkService,
    private val userManager: IUserManager,
    private val userAgreementsService: IUserAgreementsService,
    private val userDataStore: IUserDataStore,
    private val coroutineScope: ICustomCoroutineScope
): IUserService {
    private val mUserProfile = MutableLiveData<UserProfileProps>()
    /**
     * Public alias of mUserProfile, so observers of userProfile see every value that
     * fetchUserProfile posts, and any caller may also write to it.
     */
    override val userProfile: MutableLiveData<UserProfileProps> = mUserProfile
    /**
     * Starts as an empty string, and changes only when updateUser finds a server language that
     * differs from the one stored under "CloudLanguage".
     */
    override val cloudLanguage : MutableLiveData<String> = MutableLiveData<String>().apply { value = "" }

    override fun fetchUserProfile() {
        GlobalScope.launch(Dispatchers.IO) {
            val userResponse = networkService.fetchUserProfileAsync(userManager.getUserId())
            withContext(Dispatchers.Main) {
                // Any result other than Success is dropped silently, so userProfile keeps its
                // previous value, or none if no fetch has succeeded yet.
                if (userResponse is NetworkRequestResult.Success) {
                    val userProfileBody = userResponse.data
                    userProfileBody.apply {
                        // userId is read again from the user manager instead of the response body,
                        // and the body's unitSystem becomes systemUnit.
                        val userProfileProps = UserProfileProps(
                            userId = userManager.getUserId(),
                            fullName = userProfileBody.fullName,
                            addressId = userProfileBody.addressId,
                            acceptedAgreement = userProfileBody.acceptedAgreement,
                            acceptedPrivacyPolicy = userProfileBody.acceptedPrivacyPolicy,
                            preferredLanguage = userProfileBody.preferredLanguage,
                            isDemo = userProfileBody.isDemo,
                            emailNotifications = userProfileBody.emailNotifications,
                            pushNotifications = userProfileBody.pushNotifications,
                            systemUnit = userProfileBody.unitSystem,
                            vatNumber = userProfileBody.vatNumber,
                            tzID = userProfileBody.tzId
                        )
                        // Runs on Main, so setting value directly is allowed here and observers
                        // are notified at once.
                        mUserProfile.value = userProfileProps
                    }
                }
            }
        }
    }

    override fun updateUser() {
        GlobalScope.launch(Dispatchers.IO) {
            val userResponse = networkService.fetchUserAsync()
            withContext(Dispatchers.Main) {
                if (userResponse is NetworkRequestResult.Success) {
                    userResponse.data.apply {
                        // Null fields are stored as an empty string instead of null.
                        userManager.updateUserId(this.userId ?: "")
                        userManager.updateUserName(this.fullName ?: "")
                        userManager.updateAddressId(this.addressId ?: "")
                        userManager.updateUserEmail(this.email ?: "")
                        // A missing country code at any level becomes 0.
                        userManager.updateUserCountryCode(
                            this.address?.country?.countryCode?.toInt() ?: 0
                        )
                        userManager.updateDemoAccount(this.isDemoUser)
                        userManager.setCurrentSystemUnit(this.unitSystem ?: "Metric")
                        // These writes run on a separate scope that is not awaited, so
                        // fetchUserAgreements below may start before they finish.
                        coroutineScope.IOScope.launch {
                            userDataStore.setInformAboutMigration(this@apply.informAboutMigration)
                            userDataStore.setCanMigrateUplinkAccount(this@apply.canMigrateUplinkAccount)
                            userDataStore.setUserSite(this@apply.userSite ?: "")
                        }
                        if (!this.preferredLanguage.isNullOrEmpty()) {
                            val languageCode = this.preferredLanguage!!
                            val sharedPreferences =
                                PreferenceManager.getDefaultSharedPreferences(context)
                            val cloudLanguageCode =
                                sharedPreferences.getString("CloudLanguage", "") ?: ""
                            // For example, if the stored value is "" and the server sends "sv",
                            // "sv" is saved and emitted; if the server sends "sv" again later,
                            // nothing is emitted.
                            if (cloudLanguageCode != languageCode) {
                                PreferenceManager.getDefaultSharedPreferences(context).edit()
                                    .putString("CloudLanguage", languageCode)
                                    .apply()
                                this@UserService.cloudLanguage.value = languageCode
                            }
                        }
                        // Passes the server's userId, or an empty string if it is null, not the id
                        // held by userManager.
                        userAgreementsService.fetchUserAgreements(this@apply.userId ?: "")
                    }
                }
            }
        }
    }

    /**
     * Fire-and-forget: the result is not checked, and userProfile is not refreshed.
     */
    override fun updateUserProfile(request: UserProfileRequest) {
        GlobalScope.launch(Dispatchers.Default) {
            networkService.updateUserProfile(userManager.getUserId(), request)
        }
    }
}
