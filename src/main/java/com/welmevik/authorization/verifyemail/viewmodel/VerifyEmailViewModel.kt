/*
 * Turns the e-mail verification screen's requests and the repository's states into loader
 * visibility and screen events. Each request method checks the network first and then calls the
 * repository. The repository's status observable comes back through two mediators:
 * actionObservable, which also drives the loader flag and relays validCredentials, and
 * confirmEmailAction. Set login, password and userId before calling check or resend.
 */
package com.welmevik.authorization.verifyemail.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.authorization.verifyemail.repository.IVerifyEmailRepository
import com.welmevik.authorization.verifyemail.repository.VerifyEmailRepositoryState
import com.welmevik.authorization.verifyemail.viewmodel.VerifyEmailViewModelEvent.*
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event

class VerifyEmailViewModel(
    private val repository: IVerifyEmailRepository,
    private val connectionService: IConnectionService
) :
    ViewModel(), IVerifyEmailViewModel {

    /**
     * Only the REQUEST_START and REQUEST_FINISH branches of the actionObservable source write this
     * flag. A MediatorLiveData observes its sources only while it has an active observer, so the
     * loader changes only while actionObservable is observed.
     */
    private val mLoaderVisibility = MutableLiveData<Boolean>()

    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    /**
     * Carries ACTION_INVALID_CREDENTIALS events, which the source added in init copies into
     * actionObservable.
     */
    private val validCredentials = MutableLiveData<Event<VerifyEmailViewModelEvent>>()
    val actionObservable = MediatorLiveData<Event<VerifyEmailViewModelEvent>>()

    /**
     * Emits EmailConfirmed when the token of a confirmation link was verified.
     */
    val confirmEmailAction = MediatorLiveData<Action>()

    init {
        // Maps repository states to loader visibility and screen actions
        actionObservable.addSource(repository.getStatusObservable()) {
            // The non-null assertion throws if the status observable emits null. Each state sets
            // exactly one value: REQUEST_START shows the loader and posts no event, and
            // RESPONSE_SUCCESS becomes ACTION_CONTINUE_CLICK.
            when (it!!) {
                VerifyEmailRepositoryState.RESPONSE_FAILURE ->
                    actionObservable.value = Event(ACTION_WARN_SOMETHING_WENT_WRONG)

                VerifyEmailRepositoryState.RESPONSE_CONFIRMATION_LINK_FAILURE ->
                    actionObservable.value = Event(ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION)

                VerifyEmailRepositoryState.EMAIL_VERIFICATION_SUCCESS ->
                    actionObservable.value = Event(ACTION_EMAIL_VERIFIED)

                VerifyEmailRepositoryState.RESPONSE_FAILURE_NOT_CONFIRMED ->
                    actionObservable.value = Event(ACTION_WARN_EMAIL_IS_NOT_CONFIRMED)

                VerifyEmailRepositoryState.RESPONSE_LINK_IS_SENT_AGAIN ->
                    actionObservable.value = Event(ACTION_NOTIFY_LINK_IS_SENT_AGAIN)

                VerifyEmailRepositoryState.RESPONSE_TOKEN_EXPIRED ->
                    actionObservable.value = Event(ACTION_TOKEN_EXPIRED)

                VerifyEmailRepositoryState.REQUEST_START ->
                    mLoaderVisibility.value = true
                VerifyEmailRepositoryState.REQUEST_FINISH ->
                    mLoaderVisibility.value = false

                VerifyEmailRepositoryState.AUTHORIZATION_SUCCESS ->
                    actionObservable.value = Event(ACTION_AUTHORIZATION_SUCCESS)

                VerifyEmailRepositoryState.RESPONSE_SUCCESS ->
                    actionObservable.value = Event(ACTION_CONTINUE_CLICK)
                else -> Unit
            }
        }

        // This mediator observes the same status observable as actionObservable, so
        // EMAIL_VERIFICATION_SUCCESS produces both ACTION_EMAIL_VERIFIED there and EmailConfirmed
        // here.
        confirmEmailAction.addSource(repository.getStatusObservable()) {
            if (it == VerifyEmailRepositoryState.EMAIL_VERIFICATION_SUCCESS) {
                confirmEmailAction.value = Action.EmailConfirmed
            }
        }

        actionObservable.addSource(validCredentials) {
            // Copies the latest value, so credential errors reach the screen on the same stream as
            // repository events.
            actionObservable.value = validCredentials.value
        }
    }

    /**
     * All three start empty, which fails the gate in check and resend until they are assigned.
     */
    var login: String = ""
    var password: String = ""
    var userId: String = ""

    override fun onCheckIfUserConfirmedEmail() {
        if (connectionService.isNetworkAvailable()) {
            // If any of the three fields is empty, the repository is not called and
            // ACTION_INVALID_CREDENTIALS is emitted instead.
            if (login.isNotEmpty() && password.isNotEmpty() && userId.isNotEmpty()) {
                repository.checkIfUserConfirmedEmail(login, password)
            } else {
                validCredentials.value = Event(
                    ACTION_INVALID_CREDENTIALS
                )
            }
        } else {
            // With no network, the warning goes straight to actionObservable. The loader is left
            // unchanged because no request starts.
            actionObservable.value = Event(
                VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION
            )
        }
    }

    override fun onResendClick() {
        if (connectionService.isNetworkAvailable()) {
            if (login.isNotEmpty() && password.isNotEmpty() && userId.isNotEmpty()) {
                // Only userId is sent, but the gate above still requires login and password to be
                // non-empty.
                repository.resendConfirmationLink(userId)
            } else {
                validCredentials.value = Event(
                    ACTION_INVALID_CREDENTIALS
                )
            }
        } else {
            actionObservable.value = Event(
                VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION
            )
        }
    }

    /**
     * The token path has no credential gate, so it runs even while login, password and userId are
     * empty.
     */
    fun verifyEmailWithToken(token: String) {
        if (connectionService.isNetworkAvailable()) {
            repository.verifyEmailWithToken(token)
        } else {
            actionObservable.value = Event(
                VerifyEmailViewModelEvent.ACTION_WARN_NO_INTERNET_CONNECTION
            )
        }
    }
}
