/*
 * Passes the repository's device list, scan states and event stream on to the screen, and turns
 * user clicks into either a chosen device or an event. A device click first checks the network.
 * Without it, NO_INTERNET_CONNECTION is posted and deviceProps is left unchanged. Help and
 * connection-info clicks only post their events.
 */
package com.welmevik.devicediscovery.scanning.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.welmevik.core.utils.services.connection.IConnectionService
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.repository.IDeviceScanningRepository
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState

class DeviceScanningViewModel constructor(
    val repository: IDeviceScanningRepository,
    val connectionService: IConnectionService
) : ViewModel(), IDeviceScanningViewModel {

    val deviceList = repository.deviceList

    /**
     * This is the repository's own MediatorLiveData object, so events set here also reach anyone
     * observing the repository's stream.
     */
    val deviceScanningEvent: MediatorLiveData<Event<DeviceScanningViewModelEvent>> =
        repository.deviceScanningEvent

    val deviceScanningStates: LiveData<DeviceScanningManagerState> =
        repository.deviceScanningStates

    val deviceProps: MutableLiveData<DeviceProps> = MutableLiveData()

    override fun onDeviceItemClicked(props: DeviceProps) {

        if (!connectionService.isNetworkAvailable()) {

            val event = Event(DeviceScanningViewModelEvent.NO_INTERNET_CONNECTION)

            // setValue must run on the main thread, like every LiveData write here.
            deviceScanningEvent.setValue(event)

            return

        }

        // Reached only when the network is available.
        deviceProps.setValue(props)
    }

    override fun onHelpClick() {

        val event = Event(DeviceScanningViewModelEvent.SHOW_HELP_MESSAGE)

        deviceScanningEvent.setValue(event)

    }

    override fun onManualConnectionInfoClick() {

        val event = Event(DeviceScanningViewModelEvent.ACTION_CONNECTION_INFO)

        deviceScanningEvent.setValue(event)

    }

}
