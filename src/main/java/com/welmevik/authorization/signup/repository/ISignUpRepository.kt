/*
 * Contract for sign-up email checks and account creation, whose results arrive through the
 * LiveData fields rather than through return values.
 */
package com.welmevik.authorization.signup.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.authorization.signup.CreateUserModel

interface ISignUpRepository {
    val repositoryStates: MutableLiveData<SignUpRepositoryState>
    val userId: MutableLiveData<String>

    fun checkEmailIsNotUsed(email: String)
    fun checkUserIsNew(email: String)
    fun createUser(model: CreateUserModel)
}
