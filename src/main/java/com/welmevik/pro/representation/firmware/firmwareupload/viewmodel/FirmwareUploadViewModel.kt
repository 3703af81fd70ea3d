/*
 * Turns the upload repository's network state into UI flags for the firmware upload screen:
 * whether progress is showing and whether the navigation button is visible. A MediatorLiveData
 * observes the repository state, posts the two flags, and then re-emits each state wrapped in an
 * Event. The heading and description fields are exposed for the screen but are not written here.
 */
package com.welmevik.pro.representation.firmware.firmwareupload.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.pro.representation.firmware.firmwareupload.repository.IFirmwareUploadRepository

/**
 * [FirmwareUploadViewModel] use to handle the Firmware Upload process logic
 *
 * @param repository class responsible to handle actual upgrading firmware process
 * @param connectionService to check network connection
 */
class FirmwareUploadViewModel(
    val repository: IFirmwareUploadRepository,
    val connectionService: IConnectionService
) : ViewModel(), IFirmwareUploadViewModel {

    override val statusHeading: MutableLiveData<String> = MutableLiveData<String>()

    override val description: MutableLiveData<String> = MutableLiveData<String>()

    private val mProgress: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    override val progress: LiveData<Boolean> = mProgress

    /**
     * Starts as false, so the navigation button stays hidden until an upload reaches a final
     * state.
     */
    private val mButtonVisibility: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { value = false }
    override val navigationButtonVisibility: MutableLiveData<Boolean> = mButtonVisibility

    /**
     * Network State holder for firmware upgrade.
     */
    val networkState: MediatorLiveData<Event<NetworkState>> = MediatorLiveData()

    init {
        // A MediatorLiveData only forwards its sources while it has active observers. The flags
        // therefore update only while something observes networkState.
        networkState.addSource(repository.networkState) { result ->
            when (result!!) {
                NetworkState.LOADING -> {
                    mButtonVisibility.postValue(false)
                    mProgress.postValue(true)
                }
                // SUCCESS and every other non-loading state both show the button and stop
                // progress. Only LOADING hides the button.
                NetworkState.SUCCESS -> {
                    mButtonVisibility.postValue(true)
                    mProgress.postValue(false)
                }
                else -> {
                    mButtonVisibility.postValue(true)
                    mProgress.postValue(false)
                }
            }
            // The flags use postValue, which is delivered later, while this uses setValue, which
            // is immediate. Observers of networkState therefore see the event before the new flag
            // values arrive.
            networkState.value = Event(result)
        }
    }
}
