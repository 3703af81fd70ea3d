/*
 * One-shot actions that the device list view model posts to its view.
 */
package com.welmevik.devicelist.viewmodel

enum class DeviceListViewModelEvent {
    ACTION_WARN_SOMETHING_WENT_WRONG, SHOW_NO_CONNECTION_DIALOG
}
