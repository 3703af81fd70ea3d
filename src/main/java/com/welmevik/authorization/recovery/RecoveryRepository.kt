/*
 * Sends a recovery link over the network off the main thread and publishes the outcome as LiveData
 * states. Each call first sets LOADING synchronously. The request then runs on the IO dispatcher,
 * and its result is mapped back to a state on the main thread.
 */
package com.welmevik.authorization.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecoveryRepository(
    val network: INetworkService
) : IRecoveryRepository {

    private val mRepositoryStates = MutableLiveData<RecoveryRepositoryStates>()
    override val repositoryStates: LiveData<RecoveryRepositoryStates> by ::mRepositoryStates

    override fun sendRecoveryLink(email: String) {
        // LiveData.value may only be set on the main thread, so callers must invoke this method
        // from there.
        mRepositoryStates.value = RecoveryRepositoryStates.LOADING
        GlobalScope.launch(Dispatchers.IO) {
            val request = network.sendRecoveryLink(email)

            // The result is switched back to the main thread before publishing, because assigning
            // LiveData.value from the IO thread is not allowed.
            withContext(Dispatchers.Main) {
                if (request is NetworkRequestResult.Success) {
                    mRepositoryStates.value = RecoveryRepositoryStates.SUCCESS
                }else if (request is NetworkRequestResult.Error) {
                    // A 404 maps to UNKNOWN_EMAIL; any other error code, for example 500, maps to
                    // ERROR.
                    mRepositoryStates.value = if(request.errorCode != 404) {
                        RecoveryRepositoryStates.ERROR
                    }else {
                        RecoveryRepositoryStates.UNKNOWN_EMAIL
                    }
                }
            }
        }
    }
}
