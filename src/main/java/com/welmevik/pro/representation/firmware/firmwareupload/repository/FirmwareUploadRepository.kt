/*
 * Uploads a firmware file to a device that is looked up in the local database, and reports the
 * outcome through a LiveData network state. The calling thread sets LOADING right away. A
 * coroutine on the Default dispatcher then loads the device, points the local service at the
 * device's URL, and uploads the file with the pairing token and serial number. It posts SUCCESS or
 * ERROR_LOADING when it finishes, and also posts ERROR_LOADING if the device or its token is
 * missing.
 */
package com.welmevik.pro.representation.firmware.firmwareupload.repository

import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.NetworkState
import com.welmevik.core.utils.file.IFileUtil
import com.welmevik.devicepersistence.DeviceEntity
import com.welmevik.devicepersistence.IDeviceDatabaseProvider
import com.welmevik.network.NetworkRequestResult
import com.welmevik.network.api.ILocalService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 *  FirmwareUploadRepository derived from [IFirmwareUploadRepository]
 *
 *   @property localService service used to upload the firmware to the device
 *   @property deviceDiscoveryPersistence to access the data from database.
 *   @property fileUtil util to get the firmware file
 */
class FirmwareUploadRepository(
    private val localService: ILocalService,
    private val deviceDiscoveryPersistence: IDeviceDatabaseProvider,
    private val fileUtil: IFileUtil
) : IFirmwareUploadRepository {

    /**
     * Holds the most recently looked-up device. Every call writes it from its own background
     * coroutine, so overlapping calls share this field.
     */
    private var device: DeviceEntity? = null

    private val mNetworkState = MutableLiveData<NetworkState>()
    override val networkState: MutableLiveData<NetworkState> = mNetworkState

    override fun uploadFirmware(deviceId: String, firmwareTypeId: String) {
        // This uses setValue, so the method must be called on the main thread. Later updates use
        // postValue because they run on the Default dispatcher.
        mNetworkState.value = NetworkState.LOADING
        GlobalScope.launch(Dispatchers.Default) {
            // A null result skips the let block, and the elvis at its end posts ERROR_LOADING.
            device = deviceDiscoveryPersistence.getDeviceDao()
                .getDevice(deviceId, System.currentTimeMillis())
            device?.let {
                // Without a pairing token an error state is posted and the coroutine ends.
                val token = it.pairingToken ?: run {
                    mNetworkState.postValue(NetworkState.ERROR_LOADING)
                    return@launch
                }
                val url = it.url
                // The service URL is set before uploading so that the request goes to this
                // device's address.
                localService.setUrl(url = url)
                val serial = device!!.serialNumber
                val file = fileUtil.getFirmwareForManufacturer(firmwareTypeId)
                val response = localService.uploadFirmware(
                    token,
                    serial,
                    File(file?.path ?: "")
                )
                // Success maps to SUCCESS and Error maps to ERROR_LOADING. Any other result type
                // posts nothing, so the state stays LOADING.
                when (response) {
                    is NetworkRequestResult.Success -> {
                        mNetworkState.postValue(NetworkState.SUCCESS)
                    }
                    is NetworkRequestResult.Error -> {
                        mNetworkState.postValue(NetworkState.ERROR_LOADING)
                    }
                    else -> {}
                }
            } ?: mNetworkState.postValue(NetworkState.ERROR_LOADING)
        }
    }
}
