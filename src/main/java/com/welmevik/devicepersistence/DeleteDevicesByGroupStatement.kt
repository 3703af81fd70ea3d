/*
 * Supplies Room with a reusable compiled statement that deletes every DeviceEntity row whose
 * groupId equals the bound value.
 */
package com.welmevik.devicepersistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteDevicesByGroupStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "DELETE FROM DeviceEntity WHERE groupId = ?"
    }
}
