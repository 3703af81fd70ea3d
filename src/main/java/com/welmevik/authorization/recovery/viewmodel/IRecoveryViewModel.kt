/*
 * Contract a recovery screen binds to: two-way email input, error and visibility flags, and the
 * button action.
 */
package com.welmevik.authorization.recovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

interface IRecoveryViewModel {
    val email: MutableLiveData<String>
    val emailError: MutableLiveData<String>
    val loaderVisibility: LiveData<Boolean>
    val messageVisibility: MutableLiveData<Boolean>

    fun onRecoveryButtonClicked()

}
