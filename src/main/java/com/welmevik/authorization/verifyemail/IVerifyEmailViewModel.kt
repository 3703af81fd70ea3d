/*
 * Contract for a verify-email view model: two button handlers plus an observable loader-visibility
 * flag.
 */
package com.welmevik.authorization.verifyemail

import androidx.lifecycle.LiveData

interface IVerifyEmailViewModel {

    val loaderVisibility: LiveData<Boolean>

    fun onContinueClick()
    fun onResendClick()
}
