/*
 * Turns repository status updates and the screen's continue and resend clicks into one-shot action
 * events plus a loader flag. In init, a MediatorLiveData maps each repository state to an Event or
 * a loader change, and also forwards invalid-credential events from validCredentials; that
 * mediator becomes actionObservable. A click checks the network first, then checks that login,
 * password and userId are all non-empty, and only then calls the repository. The repository's
 * outcome comes back through its status observable. The view must set the three fields before
 * clicking.
 */
package com.welmevik.authorization.verifyemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.services.connection.IConnectionService

class VerifyEmailViewModel(
    private val repository: IVerifyEmailRepository,
    private val connectionService: IConnectionService
) : ViewModel(),
        IVerifyEmailViewModel {

    /**
     * Assigned the mediator at the end of init. A mediator only dispatches its sources while it
     * has an active observer, so repository states are mapped only while actionObservable is
     * observed, and that includes loader changes.
     */
    private val mActionObservable: MutableLiveData<Event<VerifyEmailViewModelState>>
    override val actionObservable: LiveData<Event<VerifyEmailViewModelState>>
        get() = mActionObservable

    private val mLoaderVisibility = MutableLiveData<Boolean>()
    override val loaderVisibility: LiveData<Boolean>
        get() = mLoaderVisibility

    private val validCredentials = MutableLiveData<Event<VerifyEmailViewModelState>>()

    /**
     * Filled in by the view; isCredentialsValid treats an empty string as missing.
     */
    var login: String = ""

    var password: String = ""

    var userId: String = ""

    init {
        val actionObservableBuilder = MediatorLiveData<Event<VerifyEmailViewModelState>>().apply {
            addSource(repository.getStatusObservable()) { verifyEmailState ->
                when (verifyEmailState) {
                    VerifyEmailRepositoryState.LOADER_ON -> mLoaderVisibility.value = true
                    VerifyEmailRepositoryState.ERROR_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION -> mActionObservable.value =
                        Event(
                            VerifyEmailViewModelState.ACTION_WARN_SOMETHING_WENT_WRONG_SENDING_CONFIRMATION
                        )
                    VerifyEmailRepositoryState.ERROR_SOMETHING_WENT_WRONG -> mActionObservable.value =
                        Event(VerifyEmailViewModelState.ACTION_WARN_SOMETHING_WENT_WRONG)
                    VerifyEmailRepositoryState.NO_ERROR_LINK_IS_SENT_AGAIN -> mActionObservable.value =
                        Event(VerifyEmailViewModelState.ACTION_NOTIFY_LINK_IS_SENT_AGAIN)
                    VerifyEmailRepositoryState.NO_ERROR_EMAIL_IS_NOT_CONFIRMED -> mActionObservable.value =
                        Event(VerifyEmailViewModelState.ACTION_WARN_EMAIL_IS_NOT_CONFIRMED)
                    VerifyEmailRepositoryState.EMAIL_IS_NOT_CONFIRMED -> mActionObservable.value =
                        Event(VerifyEmailViewModelState.ACTION_CONTINUE_CLICK)
                    VerifyEmailRepositoryState.LOADER_OFF -> mLoaderVisibility.value = false
                    VerifyEmailRepositoryState.TOKEN_EXPIRED -> mActionObservable.value =
                        Event(VerifyEmailViewModelState.ACTION_TOKEN_EXPIRED)
                    VerifyEmailRepositoryState.EMAIL_VERIFIED -> mActionObservable.value =
                        Event(VerifyEmailViewModelState.ACTION_EMAIL_VERIFIED)
                    VerifyEmailRepositoryState.AUTHORIZATION_SUCCESS -> mActionObservable.value =
                        Event(VerifyEmailViewModelState.ACTION_AUTHORIZATION_SUCCESS)
                    // NO_ERROR emits nothing, so the mediator keeps its previous value and no new
                    // Event is created.
                    VerifyEmailRepositoryState.NO_ERROR -> return@addSource
                }
            }

            addSource(validCredentials) {
                // Copies the invalid-credentials Event into the mediator, so it reaches observers
                // through the same stream as the repository actions.
                value = validCredentials.value
            }
        }

        mActionObservable = actionObservableBuilder
    }

    /**
     * All three fields must be non-empty, even for resend, which only passes userId; for example,
     * login "a", password "b" and userId "" give false.
     */
    private fun isCredentialsValid(): Boolean {
        return login
            .isNotEmpty() && password.isNotEmpty() && userId.isNotEmpty()
    }


    override fun onContinueClick() {
        // The network is checked first, so an offline click with empty fields warns about the
        // connection, not the credentials.
        if (!connectionService.isNetworkAvailable()) {
            mActionObservable.value = Event(VerifyEmailViewModelState.ACTION_WARN_NO_INTERNET_CONNECTION)
        } else {
            if (!isCredentialsValid()) {
                validCredentials.value = Event(VerifyEmailViewModelState.ACTION_INVALID_CREDENTIALS)
            } else {
                repository.checkIfUserConfirmedEmail(login = login, password = password)
            }
        }
    }

    override fun onResendClick() {
        if (!connectionService.isNetworkAvailable()) {
            mActionObservable.value = Event(VerifyEmailViewModelState.ACTION_WARN_NO_INTERNET_CONNECTION)
        } else {
            if (!isCredentialsValid()) {
                validCredentials.value = Event(VerifyEmailViewModelState.ACTION_INVALID_CREDENTIALS)
            } else {
                repository.resendConfirmationLink(userId)
            }
        }
    }
}
