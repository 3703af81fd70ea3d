package com.welmevik.core.utils.services.user

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.request.UserProfileRequest

/**
 * Interface provide  [updateUserProfile],[updateUser],[userProfile]
 */
interface IUserService {
    /**
     * The request is nullable, so implementations must handle a call made without a profile.
     */
    fun updateUserProfile(userProfile: UserProfileRequest?)

    fun updateUser()

    /**
     * Uses a star-projected type, so readers must cast the value before using it.
     */
    val userProfile: MutableLiveData<*>?

    fun fetchUserProfile()

    val cloudLanguage: MutableLiveData<String?>?
}
