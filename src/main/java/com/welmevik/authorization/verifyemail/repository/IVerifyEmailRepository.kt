/*
 * Declares the three verification requests and the one observable through which their progress and
 * outcome are reported as states.
 */
package com.welmevik.authorization.verifyemail.repository

import androidx.lifecycle.MutableLiveData

interface IVerifyEmailRepository {
    fun resendConfirmationLink(userId: String)
    fun checkIfUserConfirmedEmail(username:String, password:String)
    fun verifyEmailWithToken(token:String)
    fun getStatusObservable(): MutableLiveData<VerifyEmailRepositoryState>
}
