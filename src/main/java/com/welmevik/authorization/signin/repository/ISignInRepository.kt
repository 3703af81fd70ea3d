package com.welmevik.authorization.signin.repository

import androidx.lifecycle.MutableLiveData

/**
 * Sign-in operations report results through the observables below rather than return values.
 */
interface ISignInRepository {

    val statusObservable: MutableLiveData<Any>

    val serverStatus: MutableLiveData<Any>

    val processRunning: MutableLiveData<Any>

    val userIdObservable: MutableLiveData<Any>

    val userMigrationObservable: MutableLiveData<Any>

    /**
     * Returns nothing; outcome arrives via the observables.
     */
    fun performAuthorization(email: String, password: String)


    fun fetchServerStatus(
        email: String
    )
}
