/*
 * Room implements each query. The expiry check adds 3600000 ms to timeStamp, so a row stored at
 * 1,000,000 is returned for times up to 4,599,999.
 */
package com.welmevik.devicepersistence

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * Device cache. Reads return only rows stored less than one hour before the time passed in.
 */
@Dao
interface IDeviceDao {
    /**
     * REPLACE overwrites the row with the same serialNumber, including timeStamp, so inserting the
     * device again restarts its hour.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDevice(deviceEntity: DeviceEntity)

    @Query("DELETE FROM DeviceEntity WHERE serialNumber = :serialNumber")
    fun deleteDevice(serialNumber: String?)

    /**
     * The cutoff is fixed when this is called, and the LiveData queries again only when the table
     * changes, so rows that age past the cutoff stay until then.
     */
    @Query("SELECT * FROM DeviceEntity WHERE timeStamp + 3600000 > :date")
    fun getAllDevices(date: Long): LiveData<List<DeviceEntity>>

    @Query("SELECT * FROM DeviceEntity WHERE serialNumber = :serialNumber AND timeStamp + 3600000 > :currentTileMillis")
    fun getDevice(serialNumber: String?, currentTileMillis: Long): DeviceEntity?

    @Query("SELECT serialNumber FROM DeviceEntity WHERE serialNumber IN (:serialNumbers) LIMIT 1")
    fun findFirstDevice(serialNumbers: List<String>): String?

    @Query("SELECT serialNumber FROM DeviceEntity WHERE serialNumber IN (:serialNumbers)")
    fun findListOfDevices(serialNumbers: List<String>): List<String>?
}
