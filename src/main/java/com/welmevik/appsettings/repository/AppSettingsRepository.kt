/*
 * Logs the user out in the background and reports progress through one LiveData of NetworkState.
 * logOut publishes LOADING at once, then deregisters push on the IO scope. On a successful reply
 * it resets the preferred-theme flag, signs out of Azure only when the authentication feature flag
 * selects Azure AD B2C, posts SUCCESS and clears local data. An error reply posts ERROR_LOADING
 * and leaves local data in place.
 */
package com.welmevik.appsettings.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.manager.group.IGroupPrefManager
import com.welmevik.core.utils.manager.user.IUserDataManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.azure.IAzureAuthorizationManager
import com.welmevik.network.model.AuthorizationType

import featureflags.manager.IFeatureFlagsManager
import featureflags.props.FeatureData
import featureflags.props.local.LocalFeatureName
import featureflags.props.local.featureName

import kotlinx.coroutines.launch

class AppSettingsRepository(
    private val networkService: INetworkService,
    private val groupManager: IGroupPrefManager,
    private val userDataManager: IUserDataManager,
    private val coroutineScope: ICustomCoroutineScope,
    private val featureFlagsManager: IFeatureFlagsManager,
    private val azureAuthorizationManager: IAzureAuthorizationManager
) : IAppSettingsRepository {

    /**
     * Holds the latest step of the current logout; a second logOut call writes over it.
     */
    override val repositoryStates = MutableLiveData<NetworkState>()

    override fun logOut() {
        // Assigning value is synchronous and, as LiveData requires, must run on the main thread;
        // later updates come from the IO coroutine, so they use postValue.
        repositoryStates.value = NetworkState.LOADING
        coroutineScope.IOScope.launch {
            when (networkService.deregisterPushAsync()) {
                is NetworkRequestResult.Success -> {
                    groupManager.setIsUserPreferredTheme(false)
                    // If the flag state is null, has no Authentication entry or selects another
                    // type, the comparison is false and the plain path runs; clearLocalData gets
                    // true only on the Azure path.
                    if ((featureFlagsManager.featureFlagState.value
                            ?.get(LocalFeatureName.Authentication.featureName)
                                as FeatureData.LocalFeature.Authentication?)?.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                        azureAuthorizationManager.signOut()
                        repositoryStates.postValue(NetworkState.SUCCESS)
                        userDataManager.clearLocalData(true)
                    } else {
                        // Both the non-Azure and the Azure path post SUCCESS before clearing
                        // data.
                        repositoryStates.postValue(NetworkState.SUCCESS)
                        userDataManager.clearLocalData(false)
                    }
                }
                is NetworkRequestResult.SuccessWithoutBody -> {
                    groupManager.setIsUserPreferredTheme(false)
                    if ((featureFlagsManager.featureFlagState.value
                            ?.get(LocalFeatureName.Authentication.featureName)
                                as FeatureData.LocalFeature.Authentication?)?.selectedValue == AuthorizationType.AZUREADB2C.ordinal) {
                        azureAuthorizationManager.signOut()
                        repositoryStates.postValue(NetworkState.SUCCESS)
                        userDataManager.clearLocalData(true)
                    } else {
                        repositoryStates.postValue(NetworkState.SUCCESS)
                        userDataManager.clearLocalData(false)
                    }
                }
                is NetworkRequestResult.Error -> {
                    // Any other result type falls into the empty branch below and leaves the state
                    // at LOADING.
                    repositoryStates.postValue(NetworkState.ERROR_LOADING)
                }
                else -> {}
            }
        }
    }
}
