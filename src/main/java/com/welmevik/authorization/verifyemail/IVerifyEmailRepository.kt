/*
 * Email-verification operations that return nothing; their outcomes arrive asynchronously through
 * statusObservable, so callers observe it before calling the functions.
 */
package com.welmevik.authorization.verifyemail

import androidx.lifecycle.LiveData

interface IVerifyEmailRepository {

    val statusObservable: LiveData<VerifyEmailRepositoryState>

    fun checkIfUserConfirmedEmail(username: String, password: String)
    fun resendConfirmationLink(userId: String)
    fun verifyEmailWithToken(token: String)

}
