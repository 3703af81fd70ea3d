/*
 * Holds toolbar, server-error and environment state for the authorization screens as mutable
 * LiveData that callers write directly. Both visibility flags start false, and the title and
 * environment type stay unset until assigned. Server status comes unchanged from the sign-in
 * repository.
 */
package com.welmevik.authorization.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.network.model.response.ServerStatusResponse

class AuthorizationViewModel(val repository: ISignInRepository) : ViewModel(),
    IAuthorizationViewModel {

    override val toolBarTitle = MutableLiveData<String>()
    override val toolbarVisibility = MutableLiveData(false)
    override val serverErrorVisibility = MutableLiveData(false)
    override val envType = MutableLiveData<Int>()

    /**
     * Exposes the repository's server status directly.
     */
    val serverStatus: LiveData<ServerStatusResponse> = repository.serverStatus

}
