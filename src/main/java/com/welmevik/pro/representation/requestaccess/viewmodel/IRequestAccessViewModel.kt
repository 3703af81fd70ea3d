package com.welmevik.pro.representation.requestaccess.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract for the request-access screen: LiveData fields carry screen state to observers, while
 * invitation details are exposed as a StateFlow.
 */
interface IRequestAccessViewModel {
    val invitationsObservable: MediatorLiveData<Any?>
    val customerNameErrorLabel: MutableLiveData<String>
    val emailErrorLabel: MutableLiveData<String>
    val numberOfSystemErrorLabel: MutableLiveData<String>
    val isLoading: MutableLiveData<Any?>
    val refreshVisibility: MutableLiveData<Any?>

    val invitationDetails: StateFlow<Any?>
}
