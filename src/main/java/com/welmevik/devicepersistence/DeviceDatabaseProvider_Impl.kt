/*
 * Implements the device database on top of SupportSQLite. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates the one DeviceEntity table at schema version 1, and
 * passes lifecycle events on to any registered callbacks. The invalidation tracker watches that
 * table so observable queries run again after writes. The DAO is built lazily against this same
 * database, and clearAllTables empties the table and then compacts the file. No type converters,
 * auto-migrations or migration specs are declared.
 */
package com.welmevik.devicepersistence

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.lang.Class
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import kotlin.Any
import kotlin.String
import kotlin.Suppress
import kotlin.collections.List
import kotlin.collections.Map
import kotlin.collections.MutableList
import kotlin.collections.MutableMap
import kotlin.collections.MutableSet
import kotlin.collections.Set

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class DeviceDatabaseProvider_Impl : DeviceDatabaseProvider() {
  /**
   * Created on the first getDeviceDao call and reused after that, so every caller shares one DAO
   * bound to this database; lazy's default mode synchronizes that first creation.
   */
  private val _iDeviceDao: Lazy<IDeviceDao> = lazy {
    IDeviceDao_Impl(this)
  }

  /**
   * Room calls this while it initializes the database. The returned helper opens the file named in
   * config, or an in-memory database when the name is null, through the configured factory, with
   * the callback below handling create, upgrade and open.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceEntity` (`serialNumber` TEXT NOT NULL, `manufacturer` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `pairingToken` TEXT, `url` TEXT NOT NULL, `timeStamp` INTEGER NOT NULL, `firmwareId` TEXT, `groupId` TEXT NOT NULL, PRIMARY KEY(`serialNumber`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The identity hash written here must equal the first hash given to RoomOpenHelper below.
        // On open Room compares the stored hash with that one and with the second, legacy hash,
        // and throws if neither matches, so a schema change must update every copy together.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a3c5f1e07d2b94c8e6f0b1d2c3a4e5f6')")
      }

      // Used when Room falls back to a destructive migration: the table is dropped and then
      // rebuilt by createAllTables, and callbacks are told that the data is gone.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `DeviceEntity`")
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The handle and the invalidation tracker are set before user callbacks run, so a
        // callback's onOpen can already query and observe.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback: RoomDatabase.Callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected table shape and compares it with what SQLite reports for DeviceEntity.
      // Name, type, not-null flag and primary-key position must all match: for example,
      // serialNumber is TEXT, not null and key position 1, while pairingToken and firmwareId may
      // be null. On a mismatch the message lists the expected and found tables, and Room fails the
      // open.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        val _columnsDeviceEntity: HashMap<String, TableInfo.Column> =
            HashMap<String, TableInfo.Column>(9)
        _columnsDeviceEntity.put("serialNumber", TableInfo.Column("serialNumber", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("manufacturer", TableInfo.Column("manufacturer", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("name", TableInfo.Column("name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("type", TableInfo.Column("type", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("pairingToken", TableInfo.Column("pairingToken", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("timeStamp", TableInfo.Column("timeStamp", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("firmwareId", TableInfo.Column("firmwareId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDeviceEntity.put("groupId", TableInfo.Column("groupId", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDeviceEntity: HashSet<TableInfo.ForeignKey> =
            HashSet<TableInfo.ForeignKey>(0)
        val _indicesDeviceEntity: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDeviceEntity: TableInfo = TableInfo("DeviceEntity", _columnsDeviceEntity,
            _foreignKeysDeviceEntity, _indicesDeviceEntity)
        val _existingDeviceEntity: TableInfo = TableInfo.read(db, "DeviceEntity")
        if (!_infoDeviceEntity.equals(_existingDeviceEntity)) {
          return RoomOpenHelper.ValidationResult(false, """
              |DeviceEntity(com.welmevik.devicepersistence.DeviceEntity).
              | Expected:
              |""".trimMargin() + _infoDeviceEntity + """
              |
              | Found:
              |""".trimMargin() + _existingDeviceEntity)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "a3c5f1e07d2b94c8e6f0b1d2c3a4e5f6", "5b1f0c2d8e7a6b4c3d2e1f0a9b8c7d6e")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no FTS shadow tables or views, so only DeviceEntity is tracked; a write to it
    // makes observers such as the LiveData from getAllDevices query again.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DeviceEntity")
  }

  public override fun clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `DeviceEntity`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // The checkpoint and VACUUM run after the transaction ends, so freed pages leave the file.
      // VACUUM cannot run inside a transaction, so when this call sits within an outer one, only
      // the delete happens and compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> =
        HashMap<Class<*>, List<Class<*>>>()
    // The DAO is listed with an empty list, meaning it needs no type converters.
    _typeConvertersMap.put(IDeviceDao::class.java, emptyList())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override
      fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // Empty because no automatic migrations are declared for this schema.
    val _autoMigrations: MutableList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  public override fun getDeviceDao(): IDeviceDao = _iDeviceDao.value
}
