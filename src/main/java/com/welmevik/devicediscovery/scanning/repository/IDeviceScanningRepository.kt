/*
 * Declares what a device-scanning repository exposes to its callers: an event stream wrapped in
 * Event, the scanning manager's state as read-only LiveData, and a device list that callers can
 * also set.
 */
package com.welmevik.devicediscovery.scanning.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.welmevik.core.utils.ui.Event
import com.welmevik.devicediscovery.props.DeviceProps
import com.welmevik.devicediscovery.scanning.viewmodel.DeviceScanningViewModelEvent
import com.welmevik.devicediscovery.utils.manager.scanning.DeviceScanningManagerState

interface IDeviceScanningRepository {

    val deviceScanningEvent: MediatorLiveData<Event<DeviceScanningViewModelEvent>>
    val deviceScanningStates: LiveData<DeviceScanningManagerState>
    val deviceList: MutableLiveData<List<DeviceProps>>
    fun searchService(serviceType: String, serviceId: String)
}
