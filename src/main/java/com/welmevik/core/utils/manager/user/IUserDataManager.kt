package com.welmevik.core.utils.manager.user

import androidx.lifecycle.MutableLiveData

/**
 * Owns a live data signal that is raised when local user data is cleared.
 */
interface IUserDataManager {
    val userDataClearedAction : MutableLiveData<*>

    /**
     * Clears local data, optionally including the logged in user data.
     */
    fun clearLocalData(includingLoggedInUserData: Boolean)
}
