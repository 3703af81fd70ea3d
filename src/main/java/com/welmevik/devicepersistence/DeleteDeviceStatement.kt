/*
 * Supplies Room with a reusable compiled statement that deletes the DeviceEntity row matching one
 * bound serialNumber.
 */
package com.welmevik.devicepersistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteDeviceStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM DeviceEntity WHERE serialNumber = ?"
    }
}
