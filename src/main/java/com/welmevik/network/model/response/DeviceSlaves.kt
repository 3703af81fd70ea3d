/*
 * Gson decodes the firmware state of one slave device into this, with update status, sub-status
 * and package URI kept as strings.
 */
package com.welmevik.network.model.response

import com.google.gson.annotations.SerializedName

/**
 * slaveDeviceId is an Int, unlike the other string ids in these models.
 */
data class DeviceSlaves(@SerializedName("slaveDeviceId") val slaveDeviceId:Int,
						@SerializedName("firmwareId") val firmwareId:String,
						@SerializedName("currentFwVersion") val currentFwVersion:String,
						@SerializedName("pendingFwVersion") val pendingFwVersion:String,
						@SerializedName("fwUpdateStatus") val fwUpdateStatus:String,
						@SerializedName("fwUpdateSubStatus") val fwUpdateSubStatus:String,
						@SerializedName("fwPackageUri") val fwPackageUri:String,
						@SerializedName("fwUpdateInProgress") val fwUpdateInProgress:Boolean)
