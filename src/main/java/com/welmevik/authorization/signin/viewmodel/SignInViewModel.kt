/*
 * Runs the sign-in screen: it gates a login click on network availability and app version checks,
 * validates the entered fields, and then passes the trimmed credentials to the repository.
 * Repository status values are turned into SignInViewModelEvent values wrapped in Event on
 * actionObservable, which also carries the forgot-password and register clicks. Loader visibility
 * and the old-user observables are the repository's own LiveData, exposed unchanged.
 */
package com.welmevik.authorization.signin.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.core.utils.services.appversion.IAppVersionService
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.core.utils.ui.validation.IValidator
import com.welmevik.network.model.request.ValidateCredentialsRequest

class SignInViewModel(
    val repository: ISignInRepository,
    val validator: IValidator,
    val connectionService: IConnectionService,
    val appVersionService: IAppVersionService
) :
    ViewModel(), ISignInViewModel {

    override val name: MutableLiveData<String> = MutableLiveData()
    override val password: MutableLiveData<String> = MutableLiveData()
    override val loaderVisibility: LiveData<Boolean> = repository.processRunning
    override val usernameErrorLabel: MutableLiveData<String> = MutableLiveData()
    override val passwordErrorLabel: MutableLiveData<String> = MutableLiveData()
    val oldUserIdObservable: LiveData<Event<ValidateCredentialsRequest>> =
        repository.userIdObservable
    val oldUserMigrationObservable: LiveData<Event<Long>> = repository.userMigrationObservable
    /**
     * This must be declared above the init block, because property initializers and init run in
     * source order and init adds a source to it.
     */
    val actionObservable: MediatorLiveData<Event<SignInViewModelEvent>> = MediatorLiveData()

    init {
        val observable = repository.statusObservable

        // SUCCESS, ERROR and UNKNOWN_EMAIL each map to one event. Any other state emits nothing,
        // so observers keep the last value.
        actionObservable.addSource(observable) {
            when (it) {
                RecoveryRepositoryState.SUCCESS -> {
                    actionObservable.value = Event(SignInViewModelEvent.ACTION_SUCCESS)
                }
                RecoveryRepositoryState.ERROR -> {
                    actionObservable.value = Event(SignInViewModelEvent.ACTION_FAILED)
                }
                RecoveryRepositoryState.UNKNOWN_EMAIL -> {
                    actionObservable.value = Event(SignInViewModelEvent.ACTION_UNKNOWN_EMAIL)
                }
                else -> {
                    // no action for other states
                }
            }
        }
    }

    override fun onForgotPasswordClick() {
        actionObservable.value = Event(SignInViewModelEvent.ACTION_FORGOT_PASSWORD)
    }

    override fun onLoginClick() {
        // The gates run in this order: network, then app version, then field validation. Each
        // early return means only the first failing gate is reported, and the error labels are
        // left untouched.
        if (connectionService.isNetworkAvailable().not()) {
            actionObservable.value = Event(SignInViewModelEvent.ACTION_SHOW_CONNECTION_MESSAGE)
            return
        }

        // Login is blocked when either check returns true.
        if (appVersionService.isAppVersionDeprecated() || appVersionService.checkFeatureFlag()) {
            actionObservable.value =
                Event(SignInViewModelEvent.ACTION_SHOW_APP_DEPRECATED_MESSAGE)
            return
        }

        val usernameValidationResult = validator.validateEmail(name.value?.trim())
        val passwordValidationResult = validator.validateMandatoryField(password.value)
        // Both labels are set before the validity check, so one click shows or clears the errors
        // for both fields.
        usernameErrorLabel.value = usernameValidationResult.first
        passwordErrorLabel.value = passwordValidationResult.first

        if (usernameValidationResult.second.not()
            || passwordValidationResult.second.not()
        ) {
            return
        }

        // The non-null assertions depend on the validators having rejected null input. The
        // password is sent untrimmed.
        repository.performAuthorization(
            name.value!!.trim(),
            password.value!!
        )
    }

    override fun onRegisterClick() {
        actionObservable.value = Event(SignInViewModelEvent.ACTION_REGISTER_CLICK)
    }
}
