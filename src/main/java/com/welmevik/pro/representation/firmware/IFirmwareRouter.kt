/*
 * Navigation between the firmware list and the firmware I/O screen.
 */
package com.welmevik.pro.representation.firmware

interface IFirmwareRouter {
    fun navigateToFirmwareList()
    fun navigateToFirmwareIO(firmwareItem: FirmwareItemProps?)
}
