/*
 * Rebuilds the arguments for a cloud firmware update screen from an Android Bundle. The data class
 * holds seven values, and the companion's fromBundle reads each one by its string key. A missing
 * required key or a null string value throws IllegalArgumentException before any object is built,
 * so a half-filled instance is never returned. Only slaveDeviceId may be absent, and it then
 * defaults to 0.
 */
package com.welmevik.featuredevicefirmware

import android.os.Bundle

/**
 * slaveDeviceId is the only property with a default, so callers that construct this directly may
 * leave it out and get 0, the same value fromBundle uses.
 */
data class CloudFirmwareUpdateFragmentArgs(
    val systemName: String,
    val version: String,
    val serialNumber:String,
    val localIp:String,
    val port:Int,
    val deviceType:String,
    val slaveDeviceId: Int = 0
) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CloudFirmwareUpdateFragmentArgs {
            // This sets the loader the Bundle uses when it unparcels its contents, and it runs
            // before any key is read.
            bundle.setClassLoader(CloudFirmwareUpdateFragmentArgs::class.java.classLoader)
            val __systemName : String?
            if (bundle.containsKey("systemName")) {
                __systemName = bundle.getString("systemName")
                if (__systemName == null) {
                    throw java.lang.IllegalArgumentException("Argument \"systemName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"systemName\" is missing and does not have an android:defaultValue")
            }
            val __version : String?
            if (bundle.containsKey("version")) {
                __version = bundle.getString("version")
                if (__version == null) {
                    throw java.lang.IllegalArgumentException("Argument \"version\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"version\" is missing and does not have an android:defaultValue")
            }
            val __serialNumber : String?
            if (bundle.containsKey("serialNumber")) {
                __serialNumber = bundle.getString("serialNumber")
                if (__serialNumber == null) {
                    throw java.lang.IllegalArgumentException("Argument \"serialNumber\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"serialNumber\" is missing and does not have an android:defaultValue")
            }
            // Unlike every other key, a missing slaveDeviceId is not an error.
            val __slaveDeviceId : Int
            if (bundle.containsKey("slaveDeviceId")) {
                // Bundle.getInt returns 0 when the key holds a value that is not an Int, so a
                // wrongly typed entry reads as 0 instead of failing.
                __slaveDeviceId = bundle.getInt("slaveDeviceId")
            } else {
                __slaveDeviceId = 0
            }
            val tempLocalIp : String?
            if (bundle.containsKey("localIp")) {
                tempLocalIp = bundle.getString("localIp")
                if (tempLocalIp == null) {
                    throw java.lang.IllegalArgumentException("Argument \"localIp\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"localIp\" is missing and does not have an android:defaultValue")
            }
            val tempPort : Int
            // Port is an Int like slaveDeviceId but has no fallback, so its absence throws.
            if (bundle.containsKey("port")) {
                tempPort = bundle.getInt("port")
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"port\" is missing and does not have an android:defaultValue")
            }
            val tempDeviceType : String?
            if (bundle.containsKey("deviceType")) {
                tempDeviceType = bundle.getString("deviceType")
                if (tempDeviceType == null) {
                    throw java.lang.IllegalArgumentException("Argument \"deviceType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw java.lang.IllegalArgumentException("Required argument \"deviceType\" is missing and does not have an android:defaultValue")
            }
            // These positional arguments follow the constructor's order, with slaveDeviceId last.
            // That differs from the read order above, where it is read fourth, so reordering
            // either one must keep this call matched to the constructor.
            return CloudFirmwareUpdateFragmentArgs(__systemName, __version, __serialNumber,tempLocalIp,tempPort,tempDeviceType, __slaveDeviceId)
        }
    }

}
