/*
 * Creates, opens and checks the SQLite schema for the single `AdResourceInfo` table through Room's
 * open-helper callbacks. It also hands out one shared `AdResourceDao` instance. When the database
 * opens, `RoomOpenHelper` uses the delegate's create, drop, migrate and validate hooks. The table
 * DDL in `createAllTables` and the expected column map in `onValidateSchema` describe the same
 * schema, so they must change together. `clearAllTables` and `adResourceDao` work on the open
 * helper and database that `RoomDatabase` keeps after `createOpenHelper` has built them.
 */
package com.hz.ad.sdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lanmelor.AdResourceDao;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AdResourceDb_Impl extends AdResourceDb {
  /**
   * Created lazily by `adResourceDao()`; `volatile` lets other threads see the finished instance
   * after the unsynchronized null check.
   */
  private volatile AdResourceDao _adResourceDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 1; the delegate's hooks are the only place the table layout is created,
    // dropped and checked.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // `id` is an autoincrement key; every INTEGER column except `id` is declared NOT NULL, and
        // these flags must match the notNull arguments in `onValidateSchema`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `AdResourceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adType` TEXT, `adId` TEXT, `adpId` TEXT, `placeId` TEXT, `adShowId` TEXT, `createType` INTEGER NOT NULL, `appId` INTEGER NOT NULL, `adProviderKey` TEXT, `ecpm` TEXT, `uuid` TEXT, `timestamp` INTEGER NOT NULL, `adSourceId` TEXT, `adSourceIndex` INTEGER NOT NULL, `requestId` TEXT, `segmentId` INTEGER NOT NULL, `aBTestId` INTEGER NOT NULL, `expireTimestamp` INTEGER NOT NULL, `segmentName` TEXT, `interactionType` INTEGER NOT NULL, `actionText` TEXT, `title` TEXT, `desc` TEXT, `iconUrl` TEXT, `appSixInfo` TEXT, `customJson` TEXT)");
        // Room's bookkeeping table keeps the schema identity hash so a later open can detect a
        // changed schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the hash; the string must equal the first hash passed to `RoomOpenHelper`
        // below, or the stored schema is treated as different.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8ebef5a7092d800218b357133abe120d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the data table, then tells each registered callback that a destructive migration
        // happened.
        _db.execSQL("DROP TABLE IF EXISTS `AdResourceInfo`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the database before the invalidation tracker and the callbacks run, so both see
        // an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before any migration step runs, so those steps don't fire
        // stale triggers.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the schema Room expects; the capacity 26 matches the 26 columns in the CREATE
        // TABLE statement.
        final HashMap<String, TableInfo.Column> _columnsAdResourceInfo = new HashMap<String, TableInfo.Column>(26);
        // `id` is the only column with primary-key position 1; every other column uses position 0,
        // meaning not part of the key.
        _columnsAdResourceInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("adType", new TableInfo.Column("adType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("adId", new TableInfo.Column("adId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("adpId", new TableInfo.Column("adpId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("placeId", new TableInfo.Column("placeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("adShowId", new TableInfo.Column("adShowId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("createType", new TableInfo.Column("createType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("appId", new TableInfo.Column("appId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("adProviderKey", new TableInfo.Column("adProviderKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("ecpm", new TableInfo.Column("ecpm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("adSourceId", new TableInfo.Column("adSourceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("adSourceIndex", new TableInfo.Column("adSourceIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("requestId", new TableInfo.Column("requestId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("segmentId", new TableInfo.Column("segmentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("aBTestId", new TableInfo.Column("aBTestId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("expireTimestamp", new TableInfo.Column("expireTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("segmentName", new TableInfo.Column("segmentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("interactionType", new TableInfo.Column("interactionType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("actionText", new TableInfo.Column("actionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("desc", new TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("appSixInfo", new TableInfo.Column("appSixInfo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdResourceInfo.put("customJson", new TableInfo.Column("customJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys or indices are expected; adding either to the DDL without adding it here
        // would fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdResourceInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdResourceInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdResourceInfo = new TableInfo("AdResourceInfo", _columnsAdResourceInfo, _foreignKeysAdResourceInfo, _indicesAdResourceInfo);
        // Reads the table as it really exists on disk and compares it column by column with the
        // expected description.
        final TableInfo _existingAdResourceInfo = TableInfo.read(_db, "AdResourceInfo");
        if (! _infoAdResourceInfo.equals(_existingAdResourceInfo)) {
          // An invalid result stops the open and reports both layouts, which shows which column
          // differs.
          return new RoomOpenHelper.ValidationResult(false, "AdResourceInfo(com.hz.ad.sdk.stat.bean.AdResourceInfo).\n"
                  + " Expected:\n" + _infoAdResourceInfo + "\n"
                  + " Found:\n" + _existingAdResourceInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8ebef5a7092d800218b357133abe120d", "9e664d7c6f91b1c481d80d178d208b1b");
    // Uses the configured database name and the callback above; the factory from the configuration
    // builds the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Empty maps mean there are no FTS shadow tables or views, so the tracker watches only
    // `AdResourceInfo`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdResourceInfo");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, because deleting and vacuuming block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction; if it throws, `setTransactionSuccessful` is skipped and
      // `endTransaction` rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdResourceInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint after the transaction moves the deleted pages into the main file
      // before the vacuum.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses to VACUUM inside a transaction, so the vacuum is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdResourceDao adResourceDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // check under the lock stops two threads from both creating one.
    if (_adResourceDao != null) {
      return _adResourceDao;
    } else {
      synchronized(this) {
        if(_adResourceDao == null) {
          _adResourceDao = new AdResourceDao_Impl(this);
        }
        return _adResourceDao;
      }
    }
  }
}
