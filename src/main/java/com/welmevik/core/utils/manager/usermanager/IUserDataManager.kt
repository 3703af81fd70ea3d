package com.welmevik.core.utils.manager.usermanager

import androidx.lifecycle.LiveData
import com.welmevik.core.utils.Event

/**
 * Manages the user's local data and reports when it has been cleared
 */
interface IUserDataManager {
    /**
     * Emits an event once clearLocalData has finished.
     */
    val userDataClearedAction: LiveData<Event<Unit?>?>
    fun clearLocalData()
}
