/*
 * Sends a recovery link through the network service and reports progress on one LiveData: LOADING
 * at once, then SUCCESS, UNKNOWN_EMAIL for a 404 error, or ERROR for any other error code.
 */
package com.welmevik.authorization.recovery.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import java.net.HttpURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RecoveryRepository(private val network: INetworkService) : IRecoveryRepository {

    private val mRepositoryStates = MutableLiveData<RecoveryRepositoryState>()

    override val repositoryStates: MutableLiveData<RecoveryRepositoryState>
        get() = mRepositoryStates

    override fun sendRecoveryLink(email: String) {

        // Assigning value directly requires the main thread, so callers must invoke this method
        // from it.
        mRepositoryStates.value = RecoveryRepositoryState.LOADING

        GlobalScope.launch(Dispatchers.IO) {
            val requestResult = network.sendRecoveryLink(email)
            // The request runs on the IO dispatcher, and the result comes back to the main thread
            // because LiveData value may only be set there.
            withContext(Dispatchers.Main) {
                if (requestResult is NetworkRequestResult.Success) {
                    mRepositoryStates.value = RecoveryRepositoryState.SUCCESS
                } else if (requestResult is NetworkRequestResult.Error) {
                    mRepositoryStates.value = if (requestResult.errorCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        RecoveryRepositoryState.UNKNOWN_EMAIL
                    } else {
                        RecoveryRepositoryState.ERROR
                    }
                }
            }
        }
    }
}
