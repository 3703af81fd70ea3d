/*
 * Runs the reads and writes for DeviceEntity rows against one RoomDatabase. Writes use helper
 * statements built once in init; each is acquired, bound and released around a transaction. Reads
 * build a pooled RoomSQLiteQuery per call, bind it, map the cursor, and release both in finally.
 * getAllDevices instead defers execution to DeviceListCallable through LiveData. Several queries
 * keep only rows where timeStamp + 3600000 exceeds the caller's value.
 */
package com.welmevik.devicepersistence

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import androidx.room.util.newStringBuilder
import androidx.sqlite.db.SupportSQLiteStatement

public class IDeviceDao_Impl(
  val __db: RoomDatabase
) : IDeviceDao {
  val __insertionAdapterOfDeviceEntity: DeviceEntityInsertionAdapter

  private val __preparedStmtOfUpdateGroupId: UpdateGroupIdStatement

  val __preparedStmtOfDeleteDevice: DeleteDeviceStatement

  private val __preparedStmtOfDeleteDevicesByGroup: DeleteDevicesByGroupStatement
  /**
   * Each helper compiles its SQL lazily against __db, so building them here costs nothing until
   * first use.
   */
  init {
    this.__insertionAdapterOfDeviceEntity = DeviceEntityInsertionAdapter(__db)
    this.__preparedStmtOfUpdateGroupId = UpdateGroupIdStatement(__db)
    this.__preparedStmtOfDeleteDevice = DeleteDeviceStatement(__db)
    this.__preparedStmtOfDeleteDevicesByGroup = DeleteDevicesByGroupStatement(__db)
  }

  /**
   * The transaction makes the insert all-or-nothing. endTransaction in finally rolls back unless
   * setTransactionSuccessful was reached.
   */
  public override fun insertDevice(deviceEntity: DeviceEntity): Unit {
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfDeviceEntity.insert(deviceEntity)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  public override fun deleteDevice(serialNumber: String?): Unit {
    __db.assertNotSuspendingTransaction()
    // acquire hands out the shared compiled statement, or a new one if that statement is already
    // in use. The release in the outer finally returns it even if the delete throws.
    val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteDevice.acquire()
    var _argIndex: Int = 1
    // A null serialNumber binds SQL NULL, and because = NULL is never true, nothing is deleted.
    if (serialNumber == null) {
      _stmt.bindNull(_argIndex)
    } else {
      _stmt.bindString(_argIndex, serialNumber)
    }
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfDeleteDevice.release(_stmt)
    }
  }

  public override fun getAllDevices(currentTileMillis: Long): LiveData<List<DeviceEntity>> {
    // Example: a row with timeStamp 1000 and an argument of 3600500 gives 1000 + 3600000 = 3601000
    // > 3600500, so the row is kept. An argument of 3601000 would drop it.
    val _sql: String = "SELECT * FROM DeviceEntity WHERE timeStamp + 3600000 > ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex: Int = 1
    _statement.bindLong(_argIndex, currentTileMillis)
    // The query does not run here. The LiveData runs the callable when observed and reruns it
    // after writes to DeviceEntity, and the callable owns releasing _statement.
    return __db.invalidationTracker.createLiveData(arrayOf("DeviceEntity"), false,
        DeviceListCallable(this, _statement))
  }

  public override fun getDevice(serialNumber: String?, currentTileMillis: Long): DeviceEntity? {
    val _sql: String = "SELECT * FROM DeviceEntity WHERE serialNumber = ? AND timeStamp + 3600000 > ?"
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 2)
    var _argIndex: Int = 1
    if (serialNumber == null) {
      _statement.bindNull(_argIndex)
    } else {
      _statement.bindString(_argIndex, serialNumber)
    }
    _argIndex = 2
    _statement.bindLong(_argIndex, currentTileMillis)
    // Room check that throws when this blocking read is made from within a suspending transaction.
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _cursorIndexOfSerialNumber: Int = getColumnIndexOrThrow(_cursor,
          "serialNumber")
      val _cursorIndexOfManufacturer: Int = getColumnIndexOrThrow(_cursor,
          "manufacturer")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_cursor, "type")
      val _cursorIndexOfPairingToken: Int = getColumnIndexOrThrow(_cursor,
          "pairingToken")
      val _cursorIndexOfUrl: Int = getColumnIndexOrThrow(_cursor, "url")
      val _cursorIndexOfTimeStamp: Int = getColumnIndexOrThrow(_cursor, "timeStamp")
      val _cursorIndexOfFirmwareId: Int = getColumnIndexOrThrow(_cursor, "firmwareId")
      val _cursorIndexOfGroupId: Int = getColumnIndexOrThrow(_cursor, "groupId")
      val _result: DeviceEntity?
      if (_cursor.moveToFirst()) {
        val _tmpSerialNumber: String
        _tmpSerialNumber = _cursor.getString(_cursorIndexOfSerialNumber)
        val _tmpManufacturer: String
        _tmpManufacturer = _cursor.getString(_cursorIndexOfManufacturer)
        val _tmpName: String
        _tmpName = _cursor.getString(_cursorIndexOfName)
        val _tmpType: String
        _tmpType = _cursor.getString(_cursorIndexOfType)
        val _tmpPairingToken: String?
        if (_cursor.isNull(_cursorIndexOfPairingToken)) {
          _tmpPairingToken = null
        } else {
          _tmpPairingToken = _cursor.getString(_cursorIndexOfPairingToken)
        }
        val _tmpUrl: String
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl)
        val _tmpTimeStamp: Long
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp)
        val _tmpFirmwareId: String?
        if (_cursor.isNull(_cursorIndexOfFirmwareId)) {
          _tmpFirmwareId = null
        } else {
          _tmpFirmwareId = _cursor.getString(_cursorIndexOfFirmwareId)
        }
        val _tmpGroupId: String
        _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId)
        _result = DeviceEntity(_tmpSerialNumber,_tmpManufacturer,_tmpName,_tmpType,_tmpPairingToken,_tmpUrl,_tmpTimeStamp,_tmpFirmwareId,_tmpGroupId)
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      // Releasing returns the query to Room's pool, so _statement must not be used after this.
      _statement.release()
    }
  }

  /**
   * Example: for ["A","B"] the SQL becomes SELECT serialNumber FROM DeviceEntity WHERE
   * serialNumber IN (?,?) LIMIT 1, with A bound at 1 and B at 2. One stored match is returned, or
   * null if there is none. An empty list yields IN (), which matches nothing, so the result is
   * null.
   */
  public override fun findFirstDevice(serialNumbers: List<String>): String? {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT serialNumber FROM DeviceEntity WHERE serialNumber IN (")
    val _inputSize: Int = serialNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") LIMIT 1")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in serialNumbers) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: String?
      if (_cursor.moveToFirst()) {
        // Column 0 is the only selected column, serialNumber.
        if (_cursor.isNull(0)) {
          _result = null
        } else {
          _result = _cursor.getString(0)
        }
      } else {
        _result = null
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Uses the same placeholder expansion as findFirstDevice but without LIMIT, returning every
   * stored serial found in the input list. An empty input or no match gives an empty list, not
   * null.
   */
  public override fun findListOfDevices(serialNumbers: List<String>): List<String>? {
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT serialNumber FROM DeviceEntity WHERE serialNumber IN (")
    val _inputSize: Int = serialNumbers.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in serialNumbers) {
      _statement.bindString(_argIndex, _item)
      _argIndex++
    }
    __db.assertNotSuspendingTransaction()
    val _cursor: Cursor = query(__db, _statement, false, null)
    try {
      val _result: MutableList<String> = ArrayList<String>(_cursor.getCount())
      while (_cursor.moveToNext()) {
        val _item_1: String
        _item_1 = _cursor.getString(0)
        _result.add(_item_1)
      }
      return _result
    } finally {
      _cursor.close()
      _statement.release()
    }
  }
}
