package com.welmevik.authorization.verifyemail.viewmodel

import androidx.lifecycle.LiveData

/**
 * Screen contract for e-mail verification; the view observes loader visibility and triggers checks
 * and resends.
 */
interface IVerifyEmailViewModel {
    /**
     * True while a repository request is running, false once it finishes.
     */
    val loaderVisibility: LiveData<Boolean>

    /**
     * Checks whether the user has confirmed the e-mail
     */
    fun onCheckIfUserConfirmedEmail()

    /**
     * On "Resend" button click
     */
    fun onResendClick()
}
