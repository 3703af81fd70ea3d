package com.welmevik.core.utils.manager.user

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event

/**
 * Owns a live data signal that is raised when local user data is cleared.
 */
interface IUserDataManager {
    val userDataClearedAction : MutableLiveData<Event<Boolean>>

    /**
     * Clears local data, optionally including the logged in user data.
     */
    fun clearLocalData(includingLoggedInUserData: Boolean)
}
