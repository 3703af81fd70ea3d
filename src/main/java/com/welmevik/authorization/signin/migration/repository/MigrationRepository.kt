/*
 * Migrates an old account: migrateUser sets the shared LiveData to LOADING, then in a coroutine
 * sends the latest terms and policy with the old id to the network service and sets SUCCESS, STOP
 * or ERROR_LOADING on the main thread. Observers get that same LiveData from
 * getRepositoryStateObservable.
 */
package com.welmevik.authorization.signin.migration.repository

import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.manager.user.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.OldUserAgreementsRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MigrationRepository(
    private val networkService: INetworkService,
    private val userManager: IUserManager
) : IMigrationRepository {

    private val mRepositoryStateObservable = MutableLiveData<NetworkState>()

    override fun getRepositoryStateObservable(): MutableLiveData<NetworkState> {
        return mRepositoryStateObservable
    }

    override fun migrateUser(oldUserId: Long) {
        // Setting value directly requires the main thread and lets observers see LOADING before
        // the request starts.
        mRepositoryStateObservable.value = NetworkState.LOADING
        GlobalScope.launch {
            val code = userManager.getLatestProfileTerms()
            val policy = userManager.getLatestProfilePolicy()
            val request = OldUserAgreementsRequest(code, policy)
            val result = networkService.migrateOldUser(oldUserId, request)
            // The result is applied on Main because LiveData.value may only be set from the main
            // thread.
            withContext(Dispatchers.Main) {
                when (result) {
                    is NetworkRequestResult.Success -> {
                        mRepositoryStateObservable.value = NetworkState.SUCCESS
                    }
                    is NetworkRequestResult.Error -> {
                        // A 409 error maps to STOP; any other code, say 500, gives ERROR_LOADING.
                        mRepositoryStateObservable.value = if (result.errorCode == 409) {
                            NetworkState.STOP
                        } else {
                            NetworkState.ERROR_LOADING
                        }
                    }
                    else -> Unit
                }
            }
        }
    }

}
