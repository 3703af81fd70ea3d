/*
 * Declares the Room database over the single DeviceEntity table at version 1, with no schema file
 * exported; DeviceDatabaseProvider_Impl supplies the DAO.
 */
package com.welmevik.devicepersistence

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Room database of the devices paired on the local network.
 */
@Database(entities = [DeviceEntity::class], version = 1, exportSchema = false)
abstract class DeviceDatabaseProvider : RoomDatabase(), IDeviceDatabaseProvider {
    abstract override fun getDeviceDao(): IDeviceDao
}
