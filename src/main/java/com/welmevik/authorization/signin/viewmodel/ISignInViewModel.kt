/*
 * Declares the sign-in screen's state and click handlers; name, password and the error labels are
 * mutable from outside, while loader visibility is read-only.
 */
package com.welmevik.authorization.signin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface ISignInViewModel {
    val name: MutableLiveData<String>
    val password: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
    val usernameErrorLabel: MutableLiveData<String>
    val passwordErrorLabel: MutableLiveData<String>
    fun onForgotPasswordClick()
    fun onLoginClick()
    fun onRegisterClick()
}
