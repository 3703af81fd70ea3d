/*
 * Exposes the device list screen state as a read-only StateFlow.
 */
package com.welmevik.devicelist.viewmodel

import com.welmevik.devicelist.props.DeviceListStateProps

import kotlinx.coroutines.flow.StateFlow

interface IDeviceListViewModel {

    val deviceListState: StateFlow<DeviceListStateProps>
}
