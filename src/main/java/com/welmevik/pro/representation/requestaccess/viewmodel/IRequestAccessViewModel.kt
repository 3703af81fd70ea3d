/*
 * Declares what a request-access screen observes: the invitation list, error text for each field,
 * and loading and refresh flags as LiveData, plus invitation details as a StateFlow.
 */
package com.welmevik.pro.representation.requestaccess.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.pro.representation.requestaccess.InvitationDetails
import invitation.InvitationProps
import kotlinx.coroutines.flow.StateFlow

interface IRequestAccessViewModel {
    val invitationsObservable: LiveData<List<InvitationProps>>
    /**
     * These and the flags below are exposed as MutableLiveData, so any holder of the interface can
     * also write them.
     */
    val customerNameErrorLabel: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val numberOfSystemErrorLabel: MutableLiveData<String>
    val isLoading: MutableLiveData<Boolean>
    val refreshVisibility: MutableLiveData<Boolean>

    val invitationDetails: StateFlow<InvitationDetails>
}
