/*
 * Declares the two click callbacks that the manual entry screen hands to its layout binding.
 */
package com.welmevik.devicediscovery.wificonfiguration.entermanually

interface IEnterManuallyListener {
    fun onEnterConnectionDetailsClick()
    fun onEnterWifiDetailsClick()
}
