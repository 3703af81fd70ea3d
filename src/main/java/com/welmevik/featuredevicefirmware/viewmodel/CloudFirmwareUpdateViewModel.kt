package com.welmevik.featuredevicefirmware.viewmodel

import android.net.nsd.NsdServiceInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState
import com.welmevik.featuredevicefirmware.ICloudFirmwareUpdateRepository
import com.welmevik.network.model.response.FirmwareStatusResponse
import java.util.concurrent.CopyOnWriteArrayList

/**
 * [CloudFirmwareUpdateViewModel] drives the cloud firmware update and exposes
 * the repository's [firmwareStatusObservable].
 */
class CloudFirmwareUpdateViewModel(
    val repository: ICloudFirmwareUpdateRepository,
    val connectionService: IConnectionService
) : ViewModel(), ICloudFirmwareUpdateViewModel {
    val mLoaderVisibility = MutableLiveData<Boolean>()
    val mNetworkState = MutableLiveData<NetworkState>()

    /**
     * [networkState] merges the repository's network state with the one
     * reported by this view model
     */
    val networkState = MediatorLiveData<NetworkState>().apply {
        // postValue defers delivery to the main thread, so two sources firing in quick succession
        // can collapse into the later value.
        addSource(repository.networkState) { postValue(it) }
        addSource(mNetworkState) { postValue(it) }
    }

    override val loaderVisibility: LiveData<Boolean> = mLoaderVisibility

    val firmwareStatusObservable: LiveData<FirmwareStatusResponse> =
        repository.firmwareStatusObservable

    /**
     * [firmwareStateObservable] handles the firmware update state change
     */
    val firmwareStateObservable = MutableLiveData<String>()

    /**
     * [deviceScannerState] forwards the device scanning state of the [repository].
     *
     * While the scanner is discovering, the loader is shown; in every other state
     * it is hidden.
     */
    val deviceScannerState = repository.deviceScannerState.map { state ->
        when (state) {
            // Runs as a side effect of the mapping, so the loader only follows scanner state while
            // something observes deviceScannerState.
            DeviceScanningManagerState.DISCOVERING -> setLoaderVisibility(true)
            else -> setLoaderVisibility(false)
        }

        // The state is passed through unchanged; the mapping exists only for the loader side
        // effect.
        return@map state
    }
    /**
     * Exposed directly from the repository, so observers see the repository's list as emitted.
     */
    val serviceList: LiveData<CopyOnWriteArrayList<NsdServiceInfo>> = repository.serviceList

    /**
     * [isEnabled] holds the enabled state used by the UI
     */
    override val isEnabled = MutableLiveData<Boolean>()

    /**
     * [progress] responsible for emitting the upload progress status while
     * uploading the cloud firmware
     */
    override val progress: LiveData<Int> =
        repository.uploadProgress.map { it.toInt() }

    /**
     * Uses setValue, so this must be called on the main thread, unlike the postValue calls above.
     */
    fun setLoaderVisibility(valueToUpdate: Boolean) {
        mLoaderVisibility.value = valueToUpdate
    }

    /**
     * update firmware from the cloud, or report [NetworkState.NO_NETWORK] when offline
     */
    fun updateCloudFirmware(deviceType: Int, deviceSwVersion: String) {
        // When offline the repository is never called and only NO_NETWORK is posted, which reaches
        // observers through networkState.
        if (connectionService.isNetworkAvailable()) repository.updateCloudFirmware(
            deviceType,
            deviceSwVersion
        )
        else mNetworkState.postValue(NetworkState.NO_NETWORK)
    }
}
