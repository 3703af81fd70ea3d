/*
 * Exposes toolbar, loader and environment state to the settings screen and turns the repository's
 * network states into loader changes and one-off result events. The loader flag and the action
 * events come from one source: repository.repositoryStates. That source is observed through
 * actionObservable, so loader updates happen only while something observes actionObservable.
 * userSite mirrors the migration repository's flow for the lifetime of the ViewModel.
 */
package com.welmevik.appsettings.viewmodel

import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmevik.appsettings.profilesettings.nibeuplinkmigration.repository.INibeUplinkMigrationRepository
import com.welmevik.appsettings.repository.IAppSettingsRepository
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.INetworkSettingsProvider

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class AppSettingsViewModel(
    val networkSettings: INetworkSettingsProvider,
    val repository: IAppSettingsRepository,
    val nibeUplinkMigrationRepository: INibeUplinkMigrationRepository
) : IAppSettingsViewModel,
    ViewModel() {

    override val toolbarTitle = MutableLiveData<String>()
    override val toolbarNavVisibility: MutableLiveData<Int> = MutableLiveData(View.VISIBLE)
    /**
     * Read once when the ViewModel is built, so later changes in networkSettings are not reflected
     * unless this value is set again.
     */
    override val envType: MutableLiveData<Int> = MutableLiveData(networkSettings.environmentIndex)

    /**
     * Writable backing field; the UI should read the read-only loaderVisibility view of it.
     */
    val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    val actionObservable: MediatorLiveData<Event<NetworkState>> = MediatorLiveData<Event<NetworkState>>().apply {
        addSource(repository.repositoryStates) {
            // LOADING only shows the loader and emits nothing; SUCCESS and ERROR_LOADING hide it
            // and emit a wrapped result; every other state is ignored.
            when (it) {
                NetworkState.LOADING -> mLoaderVisibility.value = true
                NetworkState.SUCCESS -> {
                    mLoaderVisibility.value = false
                    // Referring to actionObservable inside its own initializer works because this
                    // lambda runs only when the source emits, after the property is assigned.
                    actionObservable.value = Event(NetworkState.SUCCESS)
                }
                NetworkState.ERROR_LOADING -> {
                    mLoaderVisibility.value = false
                    actionObservable.value = Event(NetworkState.ERROR_LOADING)
                }
                else -> {}
            }
        }
    }

    fun logOut(){
        repository.logOut()
    }
    /**
     * Eagerly starts collecting at once in viewModelScope, so the value is an empty string until
     * the upstream flow emits, and collection stops when the ViewModel is cleared.
     */
    val userSite: StateFlow<String?> = nibeUplinkMigrationRepository.userSite.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        initialValue = ""
    )

}
