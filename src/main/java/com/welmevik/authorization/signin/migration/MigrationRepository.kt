/*
 * Runs the old-user migration request off the main thread and reports its progress through a
 * LiveData of repository states. Each migrateUser call posts REQUEST_START at once. A coroutine
 * then reads the latest profile terms and policy from the user manager and sends them with the old
 * id to the network service. It then switches to the main dispatcher to post the outcome, followed
 * by REQUEST_FINISH.
 */
package com.welmevik.authorization.signin.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.core.utils.manager.usermanager.IUserManager
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.OldUserAgreementsRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MigrationRepository(private val networkService: INetworkService, private val userManager: IUserManager) : IMigrationRepository {
    private val mRepositoryStateObservable: MutableLiveData<MigrationRepositoryState> = MutableLiveData()
    override val repositoryStateObservable: LiveData<MigrationRepositoryState> = mRepositoryStateObservable

    /**
     * Migrates the old user account with the latest profile terms and policy
     * @param oldUserId - Old user id
     */
    override fun migrateUser(oldUserId: Long) {
        // This is set through value, not postValue, so migrateUser must be called on the main
        // thread.
        mRepositoryStateObservable.value = MigrationRepositoryState.REQUEST_START
        GlobalScope.launch {
            val request = OldUserAgreementsRequest(userManager.getLatestProfileTerms(), userManager.getLatestProfilePolicy())
            val result = networkService.migrateOldUser(oldUserId, request)
            // Setting value requires the main thread. Each set is delivered, so an observer sees
            // the success or failure state before REQUEST_FINISH. Results that are neither Success
            // nor Error post only REQUEST_FINISH.
            launch(Dispatchers.Main) {
                with(mRepositoryStateObservable) {
                    when (result) {
                        is NetworkRequestResult.Success -> {
                            value = MigrationRepositoryState.RESPONSE_SUCCESS
                        }
                        is NetworkRequestResult.Error -> {
                            value = MigrationRepositoryState.RESPONSE_FAILURE
                        }
                        else -> Unit
                    }
                    value = MigrationRepositoryState.REQUEST_FINISH
                }
            }
        }
    }

}
