/*
 * Runs three email-verification network calls off the main thread and reports their progress
 * through one shared LiveData of VerifyEmailRepositoryState. Each method sets REQUEST_START at
 * once, then launches a GlobalScope coroutine on Dispatchers.IO for the INetworkService call. That
 * coroutine is not tied to any lifecycle. It switches to Dispatchers.Main to map the
 * NetworkRequestResult to a response state, then sets REQUEST_FINISH. All methods write the same
 * observable, so overlapping calls interleave their states.
 */
package com.welmevik.authorization.verifyemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.IAuthorizationManager
import com.welmevik.network.api.INetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerifyEmailRepository(val networkService: INetworkService,
                            authManager: IAuthorizationManager
) : IVerifyEmailRepository {
    
    /**
     * Only this class writes the backing value; callers get the read-only LiveData view.
     */
    private val mStatusObservable = MutableLiveData<VerifyEmailRepositoryState>()
    override val statusObservable = mStatusObservable as LiveData<VerifyEmailRepositoryState>
    
    /**
     * Must be called on the main thread, because the first state is set through value directly.
     * For example, an Error with errorCode 400 yields RESPONSE_FAILURE_NOT_CONFIRMED then
     * REQUEST_FINISH, while errorCode 500 yields RESPONSE_FAILURE then REQUEST_FINISH.
     */
    override fun checkIfUserConfirmedEmail(username: String, password: String) {
        mStatusObservable.value =
            VerifyEmailRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.authorize(username, password)
            // LiveData.value may only be set on the main thread, hence the switch before results
            // are posted.
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.SuccessWithoutBody || result is NetworkRequestResult.Success) {
                    mStatusObservable.value =
                        VerifyEmailRepositoryState.RESPONSE_SUCCESS
                } else if (result is NetworkRequestResult.Error) {
                    when (result.errorCode) {
                        //Here error code means that user have not confirmed email yet
                        400 -> {
                            mStatusObservable.value =
                                VerifyEmailRepositoryState.RESPONSE_FAILURE_NOT_CONFIRMED
                        }
                        else -> {
                            mStatusObservable.value =
                                VerifyEmailRepositoryState.RESPONSE_FAILURE
                        }
                    }
                }
                // Set last and outside the branches, so it follows every result, even one matching
                // none of the checked types; an observer attaching afterwards sees only this final
                // value.
                mStatusObservable.value =
                    VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }
    
    /**
     * Either kind of success gives RESPONSE_LINK_IS_SENT_AGAIN; any Error, whatever its code,
     * gives RESPONSE_CONFIRMATION_LINK_FAILURE.
     */
    override fun resendConfirmationLink(userId: String) {
        mStatusObservable.value =
            VerifyEmailRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.sendConfirmationLink(userId)
            withContext(Dispatchers.Main) {
                if (result is NetworkRequestResult.SuccessWithoutBody || result is NetworkRequestResult.Success) {
                    mStatusObservable.value =
                        VerifyEmailRepositoryState.RESPONSE_LINK_IS_SENT_AGAIN
                } else if (result is NetworkRequestResult.Error) {
                    mStatusObservable.value =
                        VerifyEmailRepositoryState.RESPONSE_CONFIRMATION_LINK_FAILURE
                }
                mStatusObservable.value =
                    VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }
    
    override fun verifyEmailWithToken(token: String) {
        mStatusObservable.value =
            VerifyEmailRepositoryState.REQUEST_START
        GlobalScope.launch(Dispatchers.IO) {
            val result = networkService.verifyEmail(token)
            withContext(Dispatchers.Main) {
                // Only Success counts here; a SuccessWithoutBody matches neither branch and leaves
                // just REQUEST_FINISH.
                if (result is NetworkRequestResult.Success) {
                    mStatusObservable.value =
                        VerifyEmailRepositoryState.EMAIL_VERIFICATION_SUCCESS
                } else if (result is NetworkRequestResult.Error) {
                    when (result.errorCode) {
                        // The same 400 code that means an unconfirmed email in
                        // checkIfUserConfirmedEmail maps here to RESPONSE_TOKEN_EXPIRED.
                        400 -> {
                            mStatusObservable.value =
                                VerifyEmailRepositoryState.RESPONSE_TOKEN_EXPIRED
                        }
                        else -> {
                            mStatusObservable.value =
                                VerifyEmailRepositoryState.RESPONSE_FAILURE
                        }
                    }
                }
                mStatusObservable.value =
                    VerifyEmailRepositoryState.REQUEST_FINISH
            }
        }
    }
}
