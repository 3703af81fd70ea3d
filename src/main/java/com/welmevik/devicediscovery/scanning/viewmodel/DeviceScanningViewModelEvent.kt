/*
 * The kinds of events the scanning view model posts to its screen.
 */
package com.welmevik.devicediscovery.scanning.viewmodel

enum class DeviceScanningViewModelEvent {
    ACTION_CONNECTION_INFO,
    SHOW_HELP_MESSAGE,
    NO_INTERNET_CONNECTION
}
