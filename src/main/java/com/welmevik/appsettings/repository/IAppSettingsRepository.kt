/*
 * Contract for the logout repository: a NetworkState LiveData plus the call that drives it.
 */
package com.welmevik.appsettings.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState

interface IAppSettingsRepository {
    val repositoryStates: MutableLiveData<NetworkState>

    fun logOut()
}
