package com.welmevik.authorization.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Shared authorization screen state, exposed as mutable so screens can write it directly.
 */
interface IAuthorizationViewModel {

    /**
     * Toolbar title observable
     */
    val toolBarTitle: MutableLiveData<String>

    /**
     * Toolbar visibility observable
     */
    val toolbarVisibility: MutableLiveData<Boolean>

    /**
     * Server error visibility observable
     */
    val serverErrorVisibility: MutableLiveData<Boolean>

    /**
     * Environment Type Observable
     */
    val envType: MutableLiveData<Int>

}
