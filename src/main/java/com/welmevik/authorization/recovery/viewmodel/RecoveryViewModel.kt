/*
 * Turns the recovery button press into a network check, email validation and a repository request,
 * then maps repository states into loader and message visibility plus events. Repository states
 * arrive through a MediatorLiveData source, so they reach this view model only while
 * viewModelStates has an active observer. The screen must therefore observe viewModelStates before
 * onRecoveryButtonClicked is called.
 */
package com.welmevik.authorization.recovery.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.authorization.recovery.repository.IRecoveryRepository
import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator

class RecoveryViewModel(
    private val repository: IRecoveryRepository,
    private val validator: IValidator,
    private val connectionService: IConnectionService
) : ViewModel(), IRecoveryViewModel {

    private val mEmailError = MutableLiveData<String>()
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    private val mMessageVisibility = MutableLiveData<Boolean>()
    val viewModelStates = MediatorLiveData<Event<RecoveryViewModelEvent>>()

    init {

        // LOADING only shows the loader; each final state hides it again, and every final state
        // except ERROR also shows the message.
        viewModelStates.addSource(repository.repositoryStates) {
            when (it) {

                RecoveryRepositoryState.LOADING -> {
                    mLoaderVisibility.value = true
                }
                RecoveryRepositoryState.SUCCESS -> {
                    mLoaderVisibility.value = false
                    mMessageVisibility.value = true
                    viewModelStates.value = Event(RecoveryViewModelEvent.SUCCESS_EVENT)
                }
                RecoveryRepositoryState.ERROR -> {
                    mLoaderVisibility.value = false
                    viewModelStates.value = Event(RecoveryViewModelEvent.SHOW_ERROR_MESSAGE)
                }
                RecoveryRepositoryState.UNKNOWN_EMAIL -> {
                    mLoaderVisibility.value = false
                    mMessageVisibility.value = true
                    viewModelStates.value = Event(RecoveryViewModelEvent.SHOW_WRONG_EMAIL_MESSAGE)
                }
            }
        }
    }

    override val emailError: MutableLiveData<String>
        get() = mEmailError

    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    override val email = MutableLiveData<String>()

    override val messageVisibility: MutableLiveData<Boolean>
        get() = mMessageVisibility

    override fun onRecoveryButtonClicked() {

        // Checked first, so a press while offline neither validates the email nor changes the
        // email error.
        if (!connectionService.isNetworkAvailable()) {
            viewModelStates.value = Event(RecoveryViewModelEvent.SHOW_CONNECTION_MESSAGE)
            return
        }

        val emailValidation = validator.validateEmail(email.value)
        // The validator's pair holds an error message or null, and a validity flag; a null message
        // clears any shown error to an empty string.
        mEmailError.value = emailValidation.first ?: ""

        // Only a valid email starts the request, and the loader then turns on through the LOADING
        // state.
        if (emailValidation.second) {
            repository.sendRecoveryLink(email.value!!)
        }
    }
}
