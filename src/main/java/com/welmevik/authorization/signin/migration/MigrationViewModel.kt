/*
 * Drives the migration screen by turning repository states into loader visibility and one-shot
 * action events, and by checking both agreement boxes before a migration. Repository events and
 * click events share a single stream, actionObservable, with each action wrapped in Event.
 * onMigrateClicked never calls the repository; it only emits ACTION_MIGRATE.
 */
package com.welmevik.authorization.signin.migration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.authorization.signin.migration.MigrationRepositoryState.REQUEST_FINISH
import com.welmevik.authorization.signin.migration.MigrationRepositoryState.REQUEST_START
import com.welmevik.authorization.signin.migration.MigrationRepositoryState.RESPONSE_FAILURE
import com.welmevik.authorization.signin.migration.MigrationRepositoryState.RESPONSE_SUCCESS
import com.welmevik.authorization.signin.migration.MigrationViewModelStates.ACTION_MIGRATE
import com.welmevik.authorization.signin.migration.MigrationViewModelStates.ACTION_OPEN_POLICY
import com.welmevik.authorization.signin.migration.MigrationViewModelStates.ACTION_OPEN_TERMS
import com.welmevik.authorization.signin.migration.MigrationViewModelStates.ACTION_SIGN_IN
import com.welmevik.authorization.signin.migration.MigrationViewModelStates.ACTION_WARN_SOMETHING_WENT_WRONG
import com.welmevik.core.utils.Event
import com.welmevik.core.utils.services.connection.IConnectionService

class MigrationViewModel(private val repository: IMigrationRepository, private val connectionService: IConnectionService) : ViewModel(), IMigrationViewModel {

    override val isTermsChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    override val isPolicyChecked: MutableLiveData<Boolean> = MutableLiveData(false)

    override val tosWarningVisibility: MutableLiveData<Boolean> = MutableLiveData(false)

    override val privacyPolicyWarningVisibility: MutableLiveData<Boolean> = MutableLiveData(false)

    private val mLoaderVisibility: MutableLiveData<Boolean> = MutableLiveData()
    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
    /**
     * This is the single stream of UI actions. The repository source is observed only while this
     * mediator has an active observer.
     */
    val actionObservable: MediatorLiveData<Event<MigrationViewModelStates>> = MediatorLiveData()

    init {
        actionObservable.addSource(repository.repositoryStateObservable) { state ->
            when (state) {
                REQUEST_START -> {
                    mLoaderVisibility.value = true
                }
                RESPONSE_FAILURE -> {
                    actionObservable.value = Event(ACTION_WARN_SOMETHING_WENT_WRONG)
                    mLoaderVisibility.value = false
                }
                // The loader stays visible here and is hidden by the REQUEST_FINISH that the
                // repository posts right after.
                RESPONSE_SUCCESS -> {
                    actionObservable.value = Event(ACTION_SIGN_IN)
                }
                REQUEST_FINISH -> {
                    mLoaderVisibility.value = false
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onTermsClick() {
        // The click handlers only emit events, and the observer does the opening or the migrating.
        actionObservable.value = Event(ACTION_OPEN_TERMS)
    }

    override fun onPolicyClick() {
        actionObservable.value = Event(ACTION_OPEN_POLICY)
    }

    override fun onMigrateClicked() {
        // Each warning shows when its box is unchecked. The !! relies on both boxes starting at
        // false and never being set to null. Example: terms true and policy false shows only the
        // privacy warning, gives false below, and emits no ACTION_MIGRATE.
        tosWarningVisibility.value = isTermsChecked.value!!.not()
        privacyPolicyWarningVisibility.value = isPolicyChecked.value!!.not()

        val isRegisteredSuccessfully = isTermsChecked.value!! && isPolicyChecked.value!!

        if (isRegisteredSuccessfully) {
            actionObservable.value = Event(ACTION_MIGRATE)
        }
    }
}
