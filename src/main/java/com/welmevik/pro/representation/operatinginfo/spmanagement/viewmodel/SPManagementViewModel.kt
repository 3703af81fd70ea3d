/*
 * Relays the repository's network state to the UI as one-shot Event values on networkStatus and
 * updates an internal progress flag for each state. It also sends a confirmed password to either
 * delete or leave the service partner, chosen by isInDeleteMode.
 */
package com.welmevik.pro.representation.operatinginfo.spmanagement.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.representation.operatinginfo.spmanagement.repository.ISPManagementRepository
import com.welmevik.pro.representation.operatinginfo.spmanagement.repository.SPManagementRepositoryStates

class SPManagementViewModel(
    val repository: ISPManagementRepository,
    val connectionService: IConnectionService
) : ViewModel() {

    private val _progressBarVisibility = MutableLiveData<Boolean>()
    private val _isInDeleteMode = MutableLiveData<Boolean>()
    /**
     * This is the same object as _isInDeleteMode, so the UI sets the mode directly here. It must
     * be set before onPasswordConfirmed runs.
     */
    val isInDeleteMode: MutableLiveData<Boolean> = _isInDeleteMode

    val networkStatus = MediatorLiveData<Event<SPManagementRepositoryStates>>()

    init {
        // Every repository state is wrapped in an Event and re-emitted after the progress flag is
        // updated. A null state throws at it!!.
        networkStatus.addSource(repository.networkState) {
            when (it!!) {
                SPManagementRepositoryStates.LOADING -> _progressBarVisibility.value = true
                SPManagementRepositoryStates.SUCCESS -> _progressBarVisibility.value = false
                SPManagementRepositoryStates.ERROR -> _progressBarVisibility.postValue(false)
                else -> {}
            }
            networkStatus.value = Event(it)
        }
    }

    /**
     * The password typed in the confirmation dialog; the repository checks it before it deletes
     * or leaves the service partner, as the current mode says.
     */
    fun onPasswordConfirmed(password: String?) {
        // A null or false mode falls through to leaving, so an unset mode never deletes.
        if (isInDeleteMode.value == true) {
            repository.validateAndDeleteServicePartner(password)
        } else {
            repository.validateAndLeaveServicePartner(password)
        }
    }
}
