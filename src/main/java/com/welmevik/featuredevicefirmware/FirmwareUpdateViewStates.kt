/*
 * Holds the visibility flags for the firmware update screen as LiveData and sets them from a state
 * string. Every flag starts false. setState compares the string with FirmwareUpdateStates values
 * and writes a fixed pattern for each group of states.
 */
package com.welmevik.featuredevicefirmware

import androidx.lifecycle.MutableLiveData

class FirmwareUpdateViewStates {
    val progressVisibility = MutableLiveData(false)
    val cancelButtonVisibility = MutableLiveData(false)
    val titleWarningVisibility = MutableLiveData(false)
    val warningVisibility = MutableLiveData(false)
    val positiveButtonVisibility = MutableLiveData(false)
    val statusVisibility = MutableLiveData(false)
    val txvStatusVisibility = MutableLiveData(false)

    /**
     * Setting value on MutableLiveData must happen on the main thread. A string that matches no
     * branch leaves every flag as it was.
     */
    fun setState(state: String) {
        when (state) {
            FirmwareUpdateStates.STAND_BY.value, FirmwareUpdateStates.INITIAL.value -> {
                progressVisibility.value = false
                statusVisibility.value = true
                cancelButtonVisibility.value = false
                positiveButtonVisibility.value = true
                warningVisibility.value = false
                titleWarningVisibility.value = true
                txvStatusVisibility.value = false
            }
            // Matches the standby pattern except that the positive button stays hidden.
            FirmwareUpdateStates.CONFIRM_PENDING.value -> {
                progressVisibility.value = false
                statusVisibility.value = true
                cancelButtonVisibility.value = false
                positiveButtonVisibility.value = false
                warningVisibility.value = false
                titleWarningVisibility.value = true
                txvStatusVisibility.value = false
            }
            FirmwareUpdateStates.DOWNLOADING.value,
            FirmwareUpdateStates.STARTED.value,
            FirmwareUpdateStates.FLASHING.value -> {
                progressVisibility.value = true
                txvStatusVisibility.value = true
                warningVisibility.value = true
                titleWarningVisibility.value = false
                statusVisibility.value = false
                cancelButtonVisibility.value = false
                positiveButtonVisibility.value = false
            }
            // Only five flags are written here. After DOWNLOADING, for example, statusVisibility
            // and cancelButtonVisibility stay false because this branch does not touch them.
            FirmwareUpdateStates.REBOOTING.value -> {
                progressVisibility.value = false
                warningVisibility.value = false
                txvStatusVisibility.value = true
                positiveButtonVisibility.value = false
                titleWarningVisibility.value = false
            }
            // The positive button, cancel button and title warning are left as the previous state
            // set them.
            FirmwareUpdateStates.STATUS_FAILED.value -> {
                progressVisibility.value = false
                txvStatusVisibility.value = false
                warningVisibility.value = false
                statusVisibility.value = true
            }
            // Unlike the failure and standby branches, the progress flag stays visible here.
            FirmwareUpdateStates.UPDATE_FINISHED.value,
            FirmwareUpdateStates.SUCCESS.value -> {
                progressVisibility.value = true
                warningVisibility.value = false
                positiveButtonVisibility.value = true
                txvStatusVisibility.value = true
                cancelButtonVisibility.value = false
                statusVisibility.value = false
                titleWarningVisibility.value = false
            }
            // Only three flags change. After FLASHING, warningVisibility and txvStatusVisibility
            // therefore stay true.
            FirmwareUpdateStates.NOT_ON_LOCAL_NETWORK.value -> {
                progressVisibility.value = false
                statusVisibility.value = true
                positiveButtonVisibility.value = true
            }
        }
    }
}
