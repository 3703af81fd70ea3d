/*
 * Signs a user in through a network service and reports progress and outcomes through LiveData
 * fields that callers observe. performAuthorization validates the credentials on the IO scope,
 * then branches: a confirmed email goes on to authorize, an unconfirmed email emits the
 * credentials with the returned user id, and HTTP 400 falls back to validateOldUser, which emits a
 * legacy id for migration. processRunning marks an active request, and statusObservable carries
 * SUCCESS, UNKNOWN_EMAIL or ERROR. fetchServerStatus runs independently of this flow.
 */
package com.welmevik.authorization.signin.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.core.utils.coroutine.ICustomCoroutineScope
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ValidateCredentialsRequest
import com.welmevik.network.model.response.ServerStatusResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection

/**
 * Each public call launches its own coroutine on the injected scope, so overlapping calls can
 * interleave their updates to the shared LiveData fields.
 */
internal class SignInRepository(
    private val networkService: INetworkService,
    private val coroutineScope: ICustomCoroutineScope
) : ISignInRepository {

    /**
     * Set true when a sign-in request starts and back to false on the terminal branches below.
     */
    private val mProcessRunning = MutableLiveData<Boolean>()
    override val processRunning: MutableLiveData<Boolean> = mProcessRunning

    private val mStatusObservable = MutableLiveData<RecoveryRepositoryState>()
    override val statusObservable: MutableLiveData<RecoveryRepositoryState> = mStatusObservable

    /**
     * Emitted only when the server reports an unconfirmed email and returns a user id; the Event
     * wraps the original credentials plus that id.
     */
    private val mUserIdObservable = MutableLiveData<Event<ValidateCredentialsRequest>>()
    override val userIdObservable: MutableLiveData<Event<ValidateCredentialsRequest>> =
        mUserIdObservable

    /**
     * Carries the id returned by the legacy-store check.
     */
    private val mUserMigrationObservable = MutableLiveData<Event<Long>>()
    override val userMigrationObservable: MutableLiveData<Event<Long>> = mUserMigrationObservable

    /**
     * Holds the last successful response; a failed fetch leaves the previous value in place.
     */
    private val mServerStatus = MutableLiveData<ServerStatusResponse>()
    override val serverStatus: MutableLiveData<ServerStatusResponse> = mServerStatus

    override fun fetchServerStatus(section: String) {
        coroutineScope.ioScope.launch {
            val response = networkService.fetchServerStatus(section)
            if (response is NetworkRequestResult.Success) {
                mServerStatus.postValue(response.data)
            } else {
                //do nothing
            }
        }
    }

    override fun performAuthorization(userName: String, userPassword: String) {
        // Uses value rather than postValue, so this method must be called on the main thread;
        // setting it before launching lets observers see the busy state at once.
        mProcessRunning.value = true
        coroutineScope.ioScope.launch {
            val resultSuccess =
                async(Dispatchers.IO) {
                    networkService.validateUser(
                        ValidateCredentialsRequest(
                            userName,
                            userPassword,
                        )
                    )
                }.await()
            when (resultSuccess) {
                is NetworkRequestResult.Success -> {
                    // isEmailConfirmed is a nullable Boolean; when it is null, the else branch
                    // runs and processRunning stays true.
                    when (resultSuccess.data.isEmailConfirmed) {
                        true -> onEmailConfirmedPerformAuthorization(userName, userPassword)
                        false -> {
                            mProcessRunning.postValue(false)
                            // If userId is null, the only effect of this branch is clearing
                            // processRunning.
                            resultSuccess.data.userId?.let {
                                mUserIdObservable.postValue(
                                    Event(
                                        ValidateCredentialsRequest(
                                            email = userName,
                                            password = userPassword,
                                            userId = it
                                        )
                                    ))
                            }
                        }
                        else -> {
                            //do nothing
                        }
                    }
                }
                is NetworkRequestResult.Error -> {
                    // HTTP 400 keeps the busy flag set because validateOldUser takes over and
                    // clears it when it finishes; for 404, false is posted first and then
                    // UNKNOWN_EMAIL.
                    if (resultSuccess.errorCode != HttpURLConnection.HTTP_BAD_REQUEST) mProcessRunning.postValue(false)
                    when (resultSuccess.errorCode) {
                        HttpURLConnection.HTTP_BAD_REQUEST -> validateOldUser(userName, userPassword)
                        // Other error outcomes clear processRunning and post a status.
                        HttpURLConnection.HTTP_NOT_FOUND -> mStatusObservable.postValue(
                            RecoveryRepositoryState.UNKNOWN_EMAIL
                        )
                        else -> mStatusObservable.postValue(RecoveryRepositoryState.ERROR)
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    /**
     * Runs inside the IO coroutine from performAuthorization; authorize is called there, and its
     * result is applied in a separate main-scope coroutine so setValue is allowed.
     */
    private suspend fun onEmailConfirmedPerformAuthorization(userName: String, userPassword: String) {
        val resultSuccess =
            networkService.authorize(userName, userPassword)
        coroutineScope.mainScope.launch {
            mProcessRunning.value = false
            when (resultSuccess) {
                is NetworkRequestResult.Success -> {
                    // Push deregistration is started before SUCCESS is set; its result is not
                    // checked here.
                    networkService.deregisterPushAsync()
                    mStatusObservable.value = RecoveryRepositoryState.SUCCESS
                }
                is NetworkRequestResult.Error -> {
                    when (resultSuccess.errorCode) {
                        // A 400 from authorize also goes to the legacy check; processRunning was
                        // just set false and validateOldUser sets it true again.
                        HttpURLConnection.HTTP_BAD_REQUEST -> validateOldUser(userName, userPassword)
                        HttpURLConnection.HTTP_NOT_FOUND -> mStatusObservable.value =
                            RecoveryRepositoryState.UNKNOWN_EMAIL
                        else -> mStatusObservable.value = RecoveryRepositoryState.ERROR
                    }
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

    // Checks the credentials against the legacy user store and reports the id to migrate.
    private fun validateOldUser(userName: String, userPassword: String) {
        // postValue because this is reached from the IO coroutine in performAuthorization as well
        // as from the main scope.
        mProcessRunning.postValue(true)
        coroutineScope.ioScope.launch {
            val resultSuccess =
                networkService.validateOldUser(
                    userName,
                    userPassword
                )
            // Switches to the main dispatcher so the status can be set with value.
            withContext(Dispatchers.Main) {
                when (resultSuccess) {
                    is NetworkRequestResult.Success -> {
                        mUserMigrationObservable.postValue(Event(resultSuccess.data.id))
                    }
                    is NetworkRequestResult.Error -> {
                        when (resultSuccess.errorCode) {
                            HttpURLConnection.HTTP_NOT_FOUND -> mStatusObservable.value =
                                RecoveryRepositoryState.UNKNOWN_EMAIL
                            else -> {
                                mStatusObservable.value = RecoveryRepositoryState.ERROR
                            }
                        }
                    }
                    else -> {
                        //do nothing
                    }
                }
                // Runs after each branch of the when, success included, ending the busy state.
                mProcessRunning.value = false
            }
        }
    }
}
