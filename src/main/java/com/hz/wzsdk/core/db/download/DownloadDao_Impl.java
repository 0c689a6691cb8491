package com.hz.wzsdk.core.db.download;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * DAO for the down_app table, as Room generates it for DownloadDao: put replaces the record of the
 * same package, queryByPackageName reads it back (or null).
 */
public final class DownloadDao_Impl implements DownloadDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DownloadApp> __insertionAdapterOfDownloadApp;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadApp = new EntityInsertionAdapter<DownloadApp>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `down_app` (`packageName`,`appid`,`appName`,`appIcon`,`appDownUrl`,`appPath`,`appType`,`versionCode`,`fileId`,`soFarBytes`,`totalBytes`,`currentTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadApp value) {
        if (value.getPackageName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPackageName());
        }
        stmt.bindLong(2, value.getAppid());
        if (value.getAppName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAppName());
        }
        if (value.getAppIcon() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAppIcon());
        }
        if (value.getAppDownUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAppDownUrl());
        }
        if (value.getAppPath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAppPath());
        }
        stmt.bindLong(7, value.getAppType());
        stmt.bindLong(8, value.getVersionCode());
        stmt.bindLong(9, value.getFileId());
        stmt.bindLong(10, value.getSoFarBytes());
        stmt.bindLong(11, value.getTotalBytes());
        stmt.bindLong(12, value.getCurrentTime());
      }
    };
  }

  @Override
  public void put(final DownloadApp app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadApp.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DownloadApp queryByPackageName(final String packageName) {
    final String _sql = "SELECT * FROM down_app WHERE packageName = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (packageName == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, packageName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfAppid = CursorUtil.getColumnIndexOrThrow(_cursor, "appid");
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
      final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "appIcon");
      final int _cursorIndexOfAppDownUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "appDownUrl");
      final int _cursorIndexOfAppPath = CursorUtil.getColumnIndexOrThrow(_cursor, "appPath");
      final int _cursorIndexOfAppType = CursorUtil.getColumnIndexOrThrow(_cursor, "appType");
      final int _cursorIndexOfVersionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "versionCode");
      final int _cursorIndexOfFileId = CursorUtil.getColumnIndexOrThrow(_cursor, "fileId");
      final int _cursorIndexOfSoFarBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "soFarBytes");
      final int _cursorIndexOfTotalBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBytes");
      final int _cursorIndexOfCurrentTime = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTime");
      final DownloadApp _result;
      if (_cursor.moveToFirst()) {
        _result = new DownloadApp();
        _result.setPackageName(_cursor.getString(_cursorIndexOfPackageName));
        _result.setAppid(_cursor.getInt(_cursorIndexOfAppid));
        _result.setAppName(_cursor.getString(_cursorIndexOfAppName));
        _result.setAppIcon(_cursor.getString(_cursorIndexOfAppIcon));
        _result.setAppDownUrl(_cursor.getString(_cursorIndexOfAppDownUrl));
        _result.setAppPath(_cursor.getString(_cursorIndexOfAppPath));
        _result.setAppType(_cursor.getInt(_cursorIndexOfAppType));
        _result.setVersionCode(_cursor.getInt(_cursorIndexOfVersionCode));
        _result.setFileId(_cursor.getInt(_cursorIndexOfFileId));
        _result.setSoFarBytes(_cursor.getInt(_cursorIndexOfSoFarBytes));
        _result.setTotalBytes(_cursor.getInt(_cursorIndexOfTotalBytes));
        _result.setCurrentTime(_cursor.getLong(_cursorIndexOfCurrentTime));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
