/*
 * Clears or stores the signed-in user's local data through the injected preference managers.
 * clearLocalData acts only when the token manager reports a login: it clears the group id, theme,
 * service partner, notifications, tokens, and user and chart data, then posts the caller's flag as
 * an Event on userDataClearedAction. saveOrUpdateUserResponse copies a User's fields into the user
 * manager and uses defaults for missing values.
 */
package com.welmevik.pro.utils.manager

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.notification.INotificationPrefManager
import com.welmevik.core.utils.manager.servicepartner.IPartnerPrefManager
import com.welmevik.core.utils.manager.token.ITokenPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.User

class UserDataManager(
    private val context: Context,
    private val tokenManager: ITokenPrefManager,
    private val groupManager: IGroupPrefManager,
    private val partnerServiceManager: IPartnerPrefManager,
    private val userManager: IUserManager,
    private val notificationManager: INotificationPrefManager
) : IUserDataManager {

    private val mUserDataClearedAction = MutableLiveData<Event<Boolean>>()
    override val userDataClearedAction: MutableLiveData<Event<Boolean>>
        get() = mUserDataClearedAction

    /**
     * Clears the locally stored user data if the user is logged in
     */
    override fun clearLocalData(isCleared: Boolean) {
        // When no user is logged in, nothing is cleared and no event is posted, so observers of
        // userDataClearedAction are not notified.
        if (tokenManager.isUserLoggedIn()) {
            groupManager.clearGroupId()
            groupManager.resetCurrentTheme()
            partnerServiceManager.clearServicePartner()
            notificationManager.clearAllNotification(context)
            tokenManager.clearTokens()
            userManager.clearUserManager()
            userManager.clearChartData()
            // postValue lets this be called off the main thread. The event carries isCleared
            // exactly as the caller passed it.
            mUserDataClearedAction.postValue(Event(isCleared))
        }
    }

    /**
     * Stores the fetched user's data where the user manager keeps it, as UserService.updateUser
     * does; without a unit system from the server the stored unit falls back to "Metric".
     */
    override fun saveOrUpdateUserResponse(user: User) {
        // Null fields are stored as empty strings rather than left at their previous values.
        userManager.updateUserId(user.userId ?: "")
        userManager.updateUserName(user.fullName ?: "")
        userManager.updateAddressId(user.addressId ?: "")
        userManager.updateUserEmail(user.email ?: "")
        // A missing address, country or country code stores 0.
        userManager.updateUserCountryCode(user.address?.country?.countryCode?.toInt() ?: 0)
        userManager.updateDemoAccount(user.isDemoUser)
        userManager.setCurrentSystemUnit(user.unitSystem ?: "Metric")
    }
}
