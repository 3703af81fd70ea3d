/*
 * Reusable compiled update that sets groupId for one serialNumber, only while timeStamp + 3600000
 * exceeds the third bound value.
 */
package com.welmevik.devicepersistence

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class UpdateGroupIdStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
    override fun createQuery(): String {
        return "UPDATE DeviceEntity SET groupId = ? WHERE serialNumber = ? AND timeStamp + 3600000 > ?"
    }
}
