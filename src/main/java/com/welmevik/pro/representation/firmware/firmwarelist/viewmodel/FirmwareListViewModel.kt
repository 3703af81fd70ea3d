/*
 * Turns the repository's firmware responses into list items and exposes screen state as LiveData.
 * The repository's network state feeds a mediator. The mediator re-emits each state wrapped in
 * Event and also drives a loading flag. The firmware list is a lazy map over the repository list.
 * For each item, it checks the file util for a local file to decide whether a download is needed.
 * Download and delete requests come in from the UI and are reported back through their own
 * LiveData fields.
 */
package com.welmevik.pro.representation.firmware.firmwarelist.viewmodel

import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.date.IDateUtil
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.network.model.response.FirmwareResponse
import com.welmevik.pro.representation.firmware.FirmwareItemProps
import com.welmevik.pro.representation.firmware.firmwarelist.repository.IFirmwareListRepository

class FirmwareListViewModel(
    private val dateUtil: IDateUtil,
    val repository: IFirmwareListRepository,
    val connectionService: IConnectionService,
    private val fileUtil: IFileUtil
) : ViewModel(), IFirmwareListViewModel {
    /**
     * Forwards repository states only while the mediator itself has an active observer.
     */
    val networkState: MediatorLiveData<Event<NetworkState>>
    private val mFirmwareObservable = MutableLiveData<Event<FirmwareItemProps>>()
    private val mLoadingProcess = MutableLiveData<Boolean>()
    private val mIsFileDeleted = MutableLiveData<Boolean>()

    init {
        networkState = MediatorLiveData()
        networkState.addSource(repository.networkState) { networkState: NetworkState? ->
            if (networkState!! === NetworkState.LOADING) {
                mLoadingProcess.postValue(true)
            } else {
                mLoadingProcess.postValue(false)
            }
            // This is set synchronously, while the loading flag above is posted to the main thread
            // later, so observers can see this event before the flag changes.
            this.networkState.value = Event(networkState)
        }
    }

    override fun downloadFirmware(firmwareItem: FirmwareItemProps) {
        // This uses setValue, so callers must be on the main thread; firmwareObservable observers
        // receive the chosen item.
        mFirmwareObservable.value = Event(firmwareItem)
    }

    val firmwareObservable: MutableLiveData<Event<FirmwareItemProps>>
        get() = mFirmwareObservable

    override val loadingProcess: MutableLiveData<Boolean>
        get() = mLoadingProcess

    /**
     * The transform reruns on the main thread for every repository emission while this LiveData is
     * observed.
     */
    val firmwares: LiveData<List<FirmwareItemProps>> =
        repository.firmwares.map { newData: List<FirmwareResponse> -> handleFirmwareData(newData) }

    /**
     * Builds the list items; an item is flagged for download when no local file matches the latest version.
     */
    private fun handleFirmwareData(newData: List<FirmwareResponse>): List<FirmwareItemProps> {
        val firmwareList = ArrayList<FirmwareItemProps>()
        for (response in newData) {
            // Only the first version counts as the latest; null here means the response has no
            // versions.
            val fileName = response.versions.firstOrNull()?.fileName
            val firmwareTypeId = response.firmwareTypeId
            Log.d(
                "localCommunication::FirmwareListViewModel::handleFirmwareData():: ",
                "latestFirmwareTypeId:: $firmwareTypeId"
            )
            val downloadedFileName: String? = if (fileName != null) {
                val downloadedFile = fileUtil.getFirmwareFileIfAvailable(fileName + ".swu", firmwareTypeId)
                // A found file yields its name without the last extension, while a miss yields "",
                // which sends the response to the else branch.
                if (downloadedFile != null) downloadedFile.name.substringBeforeLast(".") else ""
            } else {
                null
            }
            if (!TextUtils.isEmpty(downloadedFileName) && !TextUtils.isEmpty(fileName)) {
                val latestFileName = response.versions.first().fileName
                val latestVersion = latestFileName.substringBeforeLast(".")
                val downloadedVersion = downloadedFileName?.substringBeforeLast(".")
                val version = response.versions.first()
                // Example: fileName "fwA" with a local "fwA.swu" gives "fwA" on both sides after
                // stripping, so no update is flagged.
                val isUpdateAvailable = downloadedVersion != latestVersion
                val item = FirmwareItemProps(
                    response.name ?: "",
                    response.firmwareTypeId,
                    response.description ?: "",
                    version.version,
                    version.version,
                    fileName,
                    version.uri,
                    isUpdateAvailable
                )
                // This is written for each matched response, so the last match in the list wins.
                fileUtil.latestFirmwareDownloaded.value = response.versions.first().fileName
                firmwareList.add(item)
            } else {
                // A response without any version adds no item.
                val latestVersion = response.versions.firstOrNull()?.version?.trim()
                if (latestVersion != null) {
                    // With no matching local file, the fourth argument is left empty and the item
                    // is always flagged for download.
                    firmwareList.add(
                        FirmwareItemProps(
                            response.name ?: "",
                            response.firmwareTypeId,
                            response.description ?: "",
                            "",
                            latestVersion,
                            fileName,
                            response.versions.first().uri,
                            true
                        )
                    )
                }
            }
        }
        return firmwareList
    }

    override fun deleteFirmware(firmwareItem: FirmwareItemProps) {
        // The lookup key is the file name directly followed by the firmware id, with no separator.
        val fileName: String = firmwareItem.fileName + firmwareItem.firmwareId
        if (fileUtil.deleteFirmwareFileIfExist(fileName ?: "")) {
            // Only a successful delete sets the flag; a failed delete leaves the previous value
            // untouched.
            mIsFileDeleted.value = true
        }
    }

    val isFileDeleted: MutableLiveData<Boolean>
        get() = mIsFileDeleted

}
