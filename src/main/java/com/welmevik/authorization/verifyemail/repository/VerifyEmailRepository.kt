/*
 * Runs the e-mail confirmation network calls on IO coroutines and reports them through a single
 * MutableLiveData of VerifyEmailRepositoryState. Each request method sets REQUEST_START, calls
 * networkService off the main thread, switches back to Main to set an outcome state, and then sets
 * REQUEST_FINISH. All three methods write to the same observable, so an observer sees one
 * request's states in that order, but overlapping requests interleave theirs.
 */
package com.welmevik.authorization.verifyemail.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyEmailRepository constructor(private val networkService: INetworkService, private val authManager: IAuthorizationManager) :
    IVerifyEmailRepository {

    private val mStatusObservable = MutableLiveData<VerifyEmailRepositoryState>()
    /**
     * Refers to the same instance as mStatusObservable, so callers of getStatusObservable can also
     * write states into it.
     */
    private val statusObservable: MutableLiveData<VerifyEmailRepositoryState> = mStatusObservable


    override fun checkIfUserConfirmedEmail(username: String, password: String) {
        // postValue lets this method be called from any thread, unlike the other two request
        // methods.
        mStatusObservable.postValue(VerifyEmailRepositoryState.REQUEST_START)
        GlobalScope.launch(Dispatchers.IO) {
            val authResult = networkService.authorize(username, password)
            withContext(Dispatchers.Main) {

                // Both success types count as confirmed. A result that is neither success nor
                // Error sets no outcome, so only REQUEST_FINISH follows.
                if (authResult is NetworkRequestResult.SuccessWithoutBody || authResult is NetworkRequestResult.Success) {
                    mStatusObservable.value = VerifyEmailRepositoryState.RESPONSE_SUCCESS

                } else if (authResult is NetworkRequestResult.Error) {
                    // 400 means the e-mail address has not been confirmed yet
                    mStatusObservable.value =
                        when (authResult.errorCode) {
                            // Any other code, for example 401 or 500, maps to RESPONSE_FAILURE.
                            400 -> VerifyEmailRepositoryState.RESPONSE_FAILURE_NOT_CONFIRMED
                            else -> VerifyEmailRepositoryState.RESPONSE_FAILURE
                        }
                }
                // Set on every path after the outcome, so observers can treat it as the end of the
                // request.
                mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }


    override fun getStatusObservable(): MutableLiveData<VerifyEmailRepositoryState> {
        return statusObservable
    }

    override fun resendConfirmationLink(userId: String) {
        // Setting value directly requires the main thread, so this method must be called from it.
        mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val networkResult = networkService.sendConfirmationLink(userId)
            withContext(Dispatchers.Main) {
                // A successful resend reports RESPONSE_LINK_IS_SENT_AGAIN, and every Error,
                // whatever its code, reports RESPONSE_CONFIRMATION_LINK_FAILURE.
                if (networkResult is NetworkRequestResult.SuccessWithoutBody || networkResult is NetworkRequestResult.Success) {
                    mStatusObservable.value = VerifyEmailRepositoryState.RESPONSE_LINK_IS_SENT_AGAIN

                } else if (networkResult is NetworkRequestResult.Error) {
                    mStatusObservable.value =
                        VerifyEmailRepositoryState.RESPONSE_CONFIRMATION_LINK_FAILURE
                }
                mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }

    override fun verifyEmailWithToken(token: String) {
        // Setting value directly here also requires a main-thread caller.
        mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val networkResult = networkService.verifyEmail(token)
            withContext(Dispatchers.Main) {
                // Only Success counts here. A SuccessWithoutBody sets no outcome, so only
                // REQUEST_FINISH follows.
                if (networkResult is NetworkRequestResult.Success) {
                    mStatusObservable.value =
                        VerifyEmailRepositoryState.EMAIL_VERIFICATION_SUCCESS
                } else if (networkResult is NetworkRequestResult.Error) {
                    // 400 means the verification token has expired
                    mStatusObservable.value =
                        when (networkResult.errorCode) {
                            // Any other error code, for example 404, maps to the general
                            // RESPONSE_FAILURE.
                            400 -> VerifyEmailRepositoryState.RESPONSE_TOKEN_EXPIRED
                            else -> VerifyEmailRepositoryState.RESPONSE_FAILURE
                        }
                }
                mStatusObservable.value = VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }
}
