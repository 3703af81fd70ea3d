/*
 * Exposes firmware download state to the UI by forwarding download requests to the repository and
 * republishing its network state, download id and progress. Each network state from the repository
 * also decides the navigation button: hidden while loading, shown in every other state.
 */
package com.welmevik.pro.representation.firmware.viewmodel

import android.app.DownloadManager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.welmevik.core.utils.NetworkState
import com.welmevik.pro.representation.firmware.repository.FirmwareDownloadRepository

class FirmwareIOStatusViewModel(private val repository: FirmwareDownloadRepository) : ViewModel(), IFirmwareIOStatusViewModel {

    override val statusHeading = MutableLiveData<String>()
    override val description = MutableLiveData<String>()
    val networkState = MediatorLiveData<NetworkState>()
    private val mButtonVisibility = MutableLiveData<Boolean>()
    /**
     * The same object is exposed, so the interface's mutable type also lets callers write the
     * button visibility.
     */
    override val navigationButtonVisibility = mButtonVisibility
    val downloadId = repository.downloadId
    override val progress = repository.uploadProgress

    init {
        // The repository source is only observed while networkState has active observers, so
        // button visibility stops updating when nothing watches networkState.
        networkState.addSource(repository.networkState) { networkState ->
            when (networkState!!) {
                NetworkState.LOADING -> mButtonVisibility.postValue(false)
                NetworkState.SUCCESS,
                NetworkState.ERROR_LOADING -> mButtonVisibility.postValue(true)
                else -> { mButtonVisibility.postValue(true) }
            }
            this.networkState.value = networkState
        }
        // By default button visibility is kept off
        mButtonVisibility.value = false
    }

    /**
     * Starts downloading the firmware file; progress and the result arrive through the
     * repository's LiveData.
     */
    fun downloadFirmware(url: String, fileName: String, downloadManager: DownloadManager) {
        repository.downloadFirmware(url, fileName, downloadManager)
    }
}
