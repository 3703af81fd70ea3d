/*
 * Turns the rows of a bound RoomSQLiteQuery into a list of DeviceEntity objects. IDeviceDao_Impl
 * builds and binds the query, then passes this callable to Room's invalidation tracker, which runs
 * call again whenever DeviceEntity changes while the LiveData is observed. Each call opens a fresh
 * cursor on the DAO's database and closes it before returning. The query object itself is kept and
 * reused across calls.
 */
package com.welmevik.devicepersistence

import android.annotation.SuppressLint
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * A callable that fetches the list of devices from the database.
 *
 * @property dao The DAO instance to interact with the database.
 * @property statement The SQL statement to execute.
 */
class DeviceListCallable(private val dao: IDeviceDao_Impl, private val statement: RoomSQLiteQuery) :
    Callable<List<DeviceEntity>?> {
    /**
     * The pooled query goes back to Room only when the JVM finalizes this callable, because call
     * may run many times with the same bound arguments.
     */
    protected fun finalize() {
        statement.release()
    }

    @SuppressLint("Recycle", "RestrictedApi")
    @Throws(Exception::class)
    override fun call(): List<DeviceEntity> {
        // No cancellation signal is passed, so a running read cannot be cancelled.
        val _cursor = query(dao.__db, statement, false, null)
        try {
            // Indices are looked up by name, so the mapping holds whatever column order SELECT *
            // returns. A missing column throws.
            val _cursorIndexOfSerialNumber = getColumnIndexOrThrow(_cursor, "serialNumber")
            val _cursorIndexOfManufacturer = getColumnIndexOrThrow(_cursor, "manufacturer")
            val _cursorIndexOfName = getColumnIndexOrThrow(_cursor, "name")
            val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfPairingToken = getColumnIndexOrThrow(_cursor, "pairingToken")
            val _cursorIndexOfUrl = getColumnIndexOrThrow(_cursor, "url")
            val _cursorIndexOfTimeStamp = getColumnIndexOrThrow(_cursor, "timeStamp")
            val _cursorIndexOfFirmwareId = getColumnIndexOrThrow(_cursor, "firmwareId")
            val _cursorIndexOfGroupId = getColumnIndexOrThrow(_cursor, "groupId")
            // The list is sized to the row count so the loop adds without regrowing. An empty
            // result yields an empty list, never null.
            val _result: MutableList<DeviceEntity> = ArrayList(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: DeviceEntity
                val _tmpSerialNumber: String
                _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber)
                val _tmpManufacturer: String
                _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer)
                val _tmpName: String
                _tmpName = _cursor.getString(_cursorIndexOfName)
                val _tmpType: String
                _tmpType = _cursor.getString(_cursorIndexOfType)
                val _tmpPairingToken: String?
                _tmpPairingToken = if (_cursor.isNull(_cursorIndexOfPairingToken)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfPairingToken)
                }
                val _tmpUrl: String
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
                val _tmpTimeStamp: Long
                _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
                val _tmpFirmwareId: String?
                _tmpFirmwareId = if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
                    null
                } else {
                    _cursor.getString(_cursorIndexOfFirmwareId)
                }
                val _tmpGroupId: String
                _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId)
                _item = DeviceEntity(
                    _tmpSerialNumber,
                    _tmpManufacturer,
                    _tmpName,
                    _tmpType,
                    _tmpPairingToken,
                    _tmpUrl,
                    _tmpTimeStamp,
                    _tmpFirmwareId,
                    _tmpGroupId
                )
                _result.add(_item)
            }
            return _result
        } finally {
            // Closing in finally frees the cursor even when a column lookup or read throws.
            _cursor.close()
        }
    }
}
