/*
 * Runs the password recovery screen. A click checks connectivity and validates the email, then
 * asks the repository to send the link. Repository states come back through the mediator set up in
 * init. That mediator turns them into loader and message visibility and one-shot screen events.
 */
package com.welmevik.authorization.recovery

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.Event
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.validator.IValidator

class RecoveryViewModel(
    val repository: IRecoveryRepository,
    val validator: IValidator,
    val connectionService: IConnectionService
) : ViewModel(), IRecoveryViewModel {

    private val mEmailError = MutableLiveData<String>()
    override val emailError: LiveData<String> by ::mEmailError

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean> by ::mLoaderVisibility

    override val email = MutableLiveData<String>()

    private val mMessageVisibility = MutableLiveData<Boolean>()
    override val messageVisibility: LiveData<Boolean> by ::mMessageVisibility

    /**
     * Screen events for the view; it is also the mediator that holds the repository subscription.
     */
    val viewModelStates = MediatorLiveData<Event<RecoveryViewModelStates>>()

    init {
        // MediatorLiveData only observes its sources while it has active observers, so this
        // mapping runs only while the view observes viewModelStates.
        viewModelStates.addSource(repository.repositoryStates) {
            when(it) {
                RecoveryRepositoryStates.LOADING -> {
                    mLoaderVisibility.value = true
                }
                RecoveryRepositoryStates.SUCCESS -> {
                    mLoaderVisibility.value = false
                    mMessageVisibility.value = true

                    viewModelStates.value = Event(RecoveryViewModelStates.SUCCESS_EVENT)
                }
                RecoveryRepositoryStates.ERROR -> {
                    mLoaderVisibility.value = false
                    viewModelStates.value = Event(RecoveryViewModelStates.SHOW_ERROR_MESSAGE)
                }
                // An unknown address shows the message just as success does, but raises a
                // different event.
                RecoveryRepositoryStates.UNKNOWN_EMAIL -> {
                    mLoaderVisibility.value = false
                    mMessageVisibility.value = true

                    viewModelStates.value = Event(RecoveryViewModelStates.SHOW_WRONG_EMAIL_MESSAGE)
                }
            }
        }
    }

    override fun onRecoveryButtonClicked() {
        // Connectivity is checked before validation, so an offline click leaves emailError
        // unchanged.
        if(!connectionService.isNetworkAvailable()) {
            viewModelStates.value = Event(RecoveryViewModelStates.SHOW_CONNECTION_MESSAGE)

            return
        }

        val emailValidation = validator.validateEmail(email.value)
        // first is the error text shown for the field; second tells whether the address passed
        // validation and may be sent.
        mEmailError.value = emailValidation.first

        if(emailValidation.second) {
            repository.sendRecoveryLink(email.value!!)
        }
    }
}
