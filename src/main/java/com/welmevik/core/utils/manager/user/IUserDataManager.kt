package com.welmevik.core.utils.manager.user

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.common.User

/**
 * Owns a live data signal that is raised when local user data is cleared.
 */
interface IUserDataManager {
    val userDataClearedAction : MutableLiveData<Event<Boolean>>

    /**
     * Clears the local data of the signed-in user; isAzureLogin is handed on through
     * userDataClearedAction and picks the sign-in screen the user is sent back to.
     */
    fun clearLocalData(isAzureLogin: Boolean)

    /**
     * Stores the fetched user's data (id, name, address id, email, country code, demo flag and
     * unit system) where the user manager keeps it.
     */
    fun saveOrUpdateUserResponse(user: User)
}
