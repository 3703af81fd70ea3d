/*
 * Declares the sign-in contract: callers start authorization or a server-status fetch through
 * methods that return nothing, and read the results from the exposed MutableLiveData holders.
 */
package com.welmevik.authorization.signin.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.response.ServerStatusResponse

interface ISignInRepository {

    /**
     * Sign-in status is typed with the recovery package's state class, so both flows use the same
     * state type.
     */
    val statusObservable: MutableLiveData<RecoveryRepositoryState>

    val serverStatus: MutableLiveData<ServerStatusResponse>

    val processRunning: MutableLiveData<Boolean>

    val userIdObservable: MutableLiveData<Event<ValidateCredentialsRequest>>

    val userMigrationObservable: MutableLiveData<Event<Long>>

    fun performAuthorization(email: String, password: String)


    fun fetchServerStatus(
        section: String
    )
}
