package com.welmevik.scheduling.smarthomemode.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.scheduling.smarthomemode.repository.ISmartHomeModeRepository
import com.welmevik.scheduling.smarthomemode.repository.SmartHomeModeRepositoryState.*
import com.welmevik.scheduling.smarthomemode.viewmodel.SmartHomeModeViewModelState.*

class SmartHomeModeViewModel(
	private val repository: ISmartHomeModeRepository,
	private val connectionService: IConnectionService
) : ViewModel(), ISmartHomeModeViewModel {

	/**
	 * Observable emitter for actions related to repository state.
	 * It observes the repository state and passes actions to views.
	 */
	val actionObservable: MediatorLiveData<Event<SmartHomeModeViewModelState>> =
		MediatorLiveData<Event<SmartHomeModeViewModelState>>().apply {

			// This callback runs only while actionObservable has an active observer, which is
			// after construction, so mLoaderVisibility is already set up. A null repository state
			// throws here, so only non-null states may be posted.
			addSource(repository.repositoryState) { repositoryState ->
				when (repositoryState!!) {

					// The loader stays visible until REQUEST_FINISH arrives; failure and success
					// states do not hide it.
					REQUEST_START -> mLoaderVisibility.value = true

					RESPONSE_FAILURE -> {
						this.value = Event(ACTION_SOMETHING_WENT_WRONG)
					}
					RESPONSE_FAILURE_CANNOT_FETCH_MODE -> {
						this.value = Event(
							ACTION_WARN_HOME_MODE_CANNOT_BE_LOADED
						)
					}
					RESPONSE_SUCCESS -> {
						this.value = Event(ACTION_NOTIFY_AWAY_FROM_HOME_MODE_IS_UPDATED)
					}
					REQUEST_FINISH -> mLoaderVisibility.value = false

				}
			}
		}

	/**
	 * Maps the system mode received from repository to an event; the result is not kept.
	 */
	init {
		repository.systemModeObservable.map { Event(it.value) }
	}

	/**
	 * Observable data emitter for loader visibility.
	 */
	private val mLoaderVisibility = MutableLiveData<Boolean>()
	// Read-only view of mLoaderVisibility, so only this view model changes it.
	override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility
}
