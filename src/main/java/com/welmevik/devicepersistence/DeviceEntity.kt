package com.welmevik.devicepersistence

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * A device paired on the local network, cached for one hour after timeStamp (see IDeviceDao).
 */
@Entity
data class DeviceEntity(
    @PrimaryKey val serialNumber: String,
    val manufacturer: String,
    val name: String,
    val type: String,
    val pairingToken: String?,
    var url: String,
    val timeStamp: Long,
    val firmwareId: String?,
    val groupId: String = "",
    @Ignore var connectionToken: String? = null
)
