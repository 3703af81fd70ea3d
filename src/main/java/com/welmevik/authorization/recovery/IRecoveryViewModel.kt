/*
 * Contract for a recovery screen: an email field the view writes to, its error text, loader and
 * message visibility, and a send trigger.
 */
package com.welmevik.authorization.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IRecoveryViewModel {
    val emailError: LiveData<String>
    val loaderVisibility: LiveData<Boolean>
    val email: MutableLiveData<String>
    val messageVisibility: LiveData<Boolean>

    fun onRecoveryButtonClicked()
}
