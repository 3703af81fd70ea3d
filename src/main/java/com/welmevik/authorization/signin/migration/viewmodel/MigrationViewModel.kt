/*
 * Turns migration repository states and sign-in statuses into Event values on two MediatorLiveData
 * streams, and updates the loader flag as those states arrive. The migrate click first checks both
 * consent boxes and only then emits ACTION_MIGRATE. migrateUser is a separate call that starts the
 * repository work, and its states come back through the init observer. getUserId separately
 * validates credentials over the network and suspends until an id or an empty string is ready.
 */
package com.welmevik.authorization.signin.migration.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welmevik.authorization.recovery.repository.RecoveryRepositoryState
import com.welmevik.authorization.signin.migration.repository.IMigrationRepository
import com.welmevik.authorization.signin.repository.ISignInRepository
import com.welmevik.authorization.signin.viewmodel.SignInViewModelEvent
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.INetworkService
import com.welmevik.network.model.request.ValidateCredentialsRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MigrationViewModel constructor(
    private val repository: IMigrationRepository,
    private val signInRepository: ISignInRepository,
    private val connectionService: IConnectionService,
    private val networkService: INetworkService
) :
    ViewModel(), IMigrationViewModel {

    override val isTermsChecked = MutableLiveData(false)
    override val isPolicyChecked = MutableLiveData(false)
    override val tosWarningVisibility = MutableLiveData(false)
    override val privacyPolicyWarningVisibility = MutableLiveData(false)
    override val loaderVisibility: LiveData<Boolean> get() = mLoaderVisibility
    private val mLoaderVisibility = MutableLiveData<Boolean>()
    /**
     * MediatorLiveData lets this stream take repository states through addSource and also be set
     * directly by the click handlers.
     */
    val actionObservable = MediatorLiveData<Event<MigrationViewModelEvent>>()
    val signInObservable = MediatorLiveData<Event<SignInViewModelEvent>>()
    /**
     * Passed through from the sign-in repository without mapping.
     */
    val userIdObservable = signInRepository.userIdObservable

    init {
        // Sources of a MediatorLiveData are observed only while it has active observers, so states
        // arriving with no one observing actionObservable are not turned into events. LOADING only
        // shows the loader. Other states not matched below leave the loader unchanged.
        actionObservable.addSource(repository.getRepositoryStateObservable()) { repositoryState ->
            when (repositoryState) {
                NetworkState.LOADING -> {
                    mLoaderVisibility.value = true
                }
                NetworkState.SUCCESS -> {
                    // The event is set before the loader is hidden. The same order is used for the
                    // error and STOP branches.
                    actionObservable.value = Event(MigrationViewModelEvent.ACTION_SIGN_IN)
                    mLoaderVisibility.value = false
                }
                NetworkState.ERROR_LOADING -> {
                    actionObservable.value = Event(MigrationViewModelEvent.ACTION_WARN_SOMETHING_WENT_WRONG)
                    mLoaderVisibility.value = false
                }
                NetworkState.STOP -> {
                    actionObservable.value = Event(MigrationViewModelEvent.ACTION_USER_ALREADY_EXISTS)
                    mLoaderVisibility.value = false
                }
                else -> {

                }
            }
        }

        // Only SUCCESS, ERROR and UNKNOWN_EMAIL produce an event; every other status is ignored.
        signInObservable.addSource(signInRepository.statusObservable) { signInState ->
            when (signInState) {
                RecoveryRepositoryState.SUCCESS -> {
                    signInObservable.value = Event(SignInViewModelEvent.ACTION_SUCCESS)
                }
                RecoveryRepositoryState.ERROR -> {
                    signInObservable.value = Event(SignInViewModelEvent.ACTION_FAILED)
                }
                RecoveryRepositoryState.UNKNOWN_EMAIL -> {
                    signInObservable.value = Event(SignInViewModelEvent.ACTION_UNKNOWN_EMAIL)
                }
                else -> {

                }
            }
        }
    }

    /** Validates the credentials on the IO dispatcher and returns the user id, or "" on error. */
    suspend fun getUserId(userName: String, password: String): String {
        // The outer async is tied to viewModelScope, so it is cancelled with the ViewModel, and
        // the network call runs on the IO dispatcher. A Success with a null userId, an Error or
        // any other result all give "".
        val userId = viewModelScope.async {
            val request = ValidateCredentialsRequest(userName, password)
            val validate = async(Dispatchers.IO) {
                networkService.validateUser(request)
            }
            when (val result = validate.await()) {
                is NetworkRequestResult.Success -> result.data.userId ?: ""
                is NetworkRequestResult.Error -> ""
                else -> ""
            }
        }
        return userId.await()
    }

    /**
     * Starts the migration of the old-platform account; without a connection only the connection
     * message is sent.
     */
    fun migrateUser(oldUserId: Long) {
        // When offline, the repository is not called and the loader is not touched.
        if (connectionService.isNetworkAvailable()) {
            repository.migrateUser(oldUserId)
        } else {
            actionObservable.value = Event(MigrationViewModelEvent.SHOW_CONNECTION_MESSAGE)
        }
    }

    override fun onMigrateClicked() {
        // The flags start as false, so the non-null assertions hold unless an observer sets them
        // to null. Both warnings are refreshed before the early return, so a warning clears once
        // its box is checked. Example: terms checked and policy unchecked sets the terms warning
        // to false and the policy warning to true, then returns without an event.
        tosWarningVisibility.value = !isTermsChecked.value!!
        privacyPolicyWarningVisibility.value = !isPolicyChecked.value!!
        if (!isTermsChecked.value!! || !isPolicyChecked.value!!)
            return

        actionObservable.value = Event(MigrationViewModelEvent.ACTION_MIGRATE)
    }

    /**
     * Emitted whatever the checkbox states are.
     */
    override fun onTermsClick() {
        actionObservable.value = Event(MigrationViewModelEvent.ACTION_OPEN_TERMS)
    }

    override fun onPolicyClick() {
        actionObservable.value = Event(MigrationViewModelEvent.ACTION_OPEN_POLICY)
    }
}
