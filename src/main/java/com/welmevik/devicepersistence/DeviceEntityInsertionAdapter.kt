/*
 * Writes one DeviceEntity into the DeviceEntity table. Room's insertion adapter acquires the
 * statement built from createQuery, calls bind to fill its nine placeholders from the entity's
 * fields, then executes and releases the statement.
 */
package com.welmevik.devicepersistence

import android.annotation.SuppressLint
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

@SuppressLint("RestrictedApi")
class DeviceEntityInsertionAdapter(database: RoomDatabase) : EntityInsertionAdapter<DeviceEntity>(database) {
    override fun createQuery(): String {
        // OR REPLACE makes an insert that breaks a uniqueness constraint, such as a repeated
        // primary key, replace the existing row instead of failing. The column order here fixes
        // the placeholder indices that bind uses.
        return "INSERT OR REPLACE INTO `DeviceEntity` (`serialNumber`,`manufacturer`,`name`,`type`,`pairingToken`,`url`,`timeStamp`,`firmwareId`,`groupId`) VALUES (?,?,?,?,?,?,?,?,?)"
    }

    /**
     * Indices are 1-based and follow the column list. Nullable strings get bindNull rather than
     * bindString, and timeStamp is a non-null Long bound at index 7.
     */
    override fun bind(stmt: SupportSQLiteStatement, value: DeviceEntity) {
        if (value.serialNumber == null) {
            stmt.bindNull(1)
        } else {
            stmt.bindString(1, value.serialNumber)
        }
        if (value.manufacturer == null) {
            stmt.bindNull(2)
        } else {
            stmt.bindString(2, value.manufacturer)
        }
        if (value.name == null) {
            stmt.bindNull(3)
        } else {
            stmt.bindString(3, value.name)
        }
        if (value.type == null) {
            stmt.bindNull(4)
        } else {
            stmt.bindString(4, value.type)
        }
        if (value.pairingToken == null) {
            stmt.bindNull(5)
        } else {
            stmt.bindString(5, value.pairingToken)
        }
        if (value.url == null) {
            stmt.bindNull(6)
        } else {
            stmt.bindString(6, value.url)
        }
        stmt.bindLong(7, value.timeStamp)
        if (value.firmwareId == null) {
            stmt.bindNull(8)
        } else {
            stmt.bindString(8, value.firmwareId)
        }
        if (value.groupId == null) {
            stmt.bindNull(9)
        } else {
            stmt.bindString(9, value.groupId)
        }
    }
}
