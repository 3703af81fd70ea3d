/*
 * Declares operations to update, push and fetch the user profile. None of them returns a result;
 * the profile and cloud language are exposed as observable, writable LiveData holders.
 */
package com.welmevik.core.utils.services.user

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.model.request.UserProfileRequest

/**
 * Interface provide  [updateUserProfile],[updateUser],[userProfile]
 */
interface IUserService {
    fun updateUserProfile(userProfile: UserProfileRequest)

    fun updateUser()

    val userProfile: MutableLiveData<UserProfileProps>

    fun fetchUserProfile()

    val cloudLanguage: MutableLiveData<String>

    /**
     * Getter forms of [userProfile] and [cloudLanguage].
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getUserProfileFun")
    fun getUserProfile(): MutableLiveData<UserProfileProps> = userProfile
    /**
     * The JVM name is changed so that this function does not clash with the getter the
     * cloudLanguage property already generates.
     */
    @Suppress("INAPPLICABLE_JVM_NAME")
    @JvmName("getCloudLanguageFun")
    fun getCloudLanguage(): MutableLiveData<String> = cloudLanguage
}
