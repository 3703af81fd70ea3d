/*
 * Names the stages of a firmware update, each with the string that identifies it.
 * FirmwareUpdateViewStates.setState matches incoming state strings against these values.
 */
package com.welmevik.featuredevicefirmware

enum class FirmwareUpdateStates(val value: String) {
    STAND_BY("standBy"),
    DOWNLOADING("downloading"),
    FLASHING("flashing"),
    INITIAL("initial"),
    STARTED("started"),
    REBOOTING("rebooting"),
    SUCCESS("success"),
    FAILED("failed"),
    STATUS_FAILED("status failed"),
    DOWNLOAD_FAILED("download failed"),
    UPDATE_FINISHED(""),
    NOT_ON_LOCAL_NETWORK("not on local network"),
    CONFIRM_PENDING("confirmPending")
}
