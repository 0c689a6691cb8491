/*
 * Stores ad records of type AdBizInfoEntity in the AdResourceInfo table through Room. The
 * constructor builds two statement adapters over the shared RoomDatabase: an upsert whose 26
 * placeholders are filled from the entity's fields, and a delete keyed on id alone. Each write
 * method wraps one adapter call in its own transaction, so a list is written or removed as a
 * whole. queryAll reads every row back into new entities. The INSERT column list, the bind
 * positions and the column names read in queryAll must stay in step when a field is added or
 * renamed.
 */
package com.hz.ad.sdk.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lanmelor.AdBizInfoEntity;
import com.lanmelor.AdResourceDao;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdResourceDao_Impl implements AdResourceDao {
  // Shared by both adapters and every method; all statements and transactions run against this
  // database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<AdBizInfoEntity> __insertionAdapterOfAdBizInfoEntity;

  public final EntityDeletionOrUpdateAdapter<AdBizInfoEntity> __deletionAdapterOfAdBizInfoEntity;

  public AdResourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter compiles its SQL once on first use and reuses the statement; bind is called for
    // each entity before each execution.
    this.__insertionAdapterOfAdBizInfoEntity = new EntityInsertionAdapter<AdBizInfoEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a write with an existing id overwrite that row. For example, inserting
        // an entity with recordId 5 replaces row 5 instead of failing. nullif turns a recordId of
        // 0 into NULL, so a new entity left at 0 gets an id chosen by the database rather than
        // colliding on 0.
        return "INSERT OR REPLACE INTO `AdResourceInfo` (`id`,`adType`,`adId`,`adpId`,`placeId`,`adShowId`,`createType`,`appId`,`adProviderKey`,`ecpm`,`uuid`,`timestamp`,`adSourceId`,`adSourceIndex`,`requestId`,`segmentId`,`aBTestId`,`expireTimestamp`,`segmentName`,`interactionType`,`actionText`,`title`,`desc`,`iconUrl`,`appSixInfo`,`customJson`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdBizInfoEntity value) {
        // Positions follow the column order of the INSERT above, from 1 for id to 26 for
        // customJson; moving a column means renumbering every bind after it.
        stmt.bindLong(1, value.recordId);
        // Each object field binds NULL when it is null, so the column stores SQL NULL, which
        // queryAll reads back as null; primitive fields are bound directly.
        if (value.adType == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.adType);
        }
        if (value.adId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.adId);
        }
        if (value.adpId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.adpId);
        }
        if (value.placeId == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.placeId);
        }
        if (value.adShowId == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.adShowId);
        }
        // createType, appId and the other numeric fields bound here with bindLong are read back
        // with getInt in queryAll, while timestamp and expireTimestamp use getLong.
        stmt.bindLong(7, value.createType);
        stmt.bindLong(8, value.appId);
        if (value.adProviderKey == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.adProviderKey);
        }
        if (value.ecpm == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.ecpm);
        }
        if (value.uuid == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.uuid);
        }
        stmt.bindLong(12, value.timestamp);
        if (value.adSourceId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.adSourceId);
        }
        stmt.bindLong(14, value.adSourceIndex);
        if (value.requestId == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.requestId);
        }
        stmt.bindLong(16, value.segmentId);
        stmt.bindLong(17, value.aBTestId);
        stmt.bindLong(18, value.expireTimestamp);
        if (value.segmentName == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.segmentName);
        }
        stmt.bindLong(20, value.interactionType);
        if (value.actionText == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.actionText);
        }
        if (value.title == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.title);
        }
        if (value.desc == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.desc);
        }
        if (value.iconUrl == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.iconUrl);
        }
        if (value.appSixInfo == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.appSixInfo);
        }
        if (value.customJson == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.customJson);
        }
      }
    };
    // Matches rows by id only and ignores every other field of the entity, so an entity whose
    // recordId no row carries deletes nothing and raises no error.
    this.__deletionAdapterOfAdBizInfoEntity = new EntityDeletionOrUpdateAdapter<AdBizInfoEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `AdResourceInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdBizInfoEntity value) {
        stmt.bindLong(1, value.recordId);
      }
    };
  }

  @Override
  public void deleteAll(final List<AdBizInfoEntity> beans) {
    // Room's guard against running this blocking call inside a coroutine-based transaction; it
    // throws rather than block there.
    __db.assertNotSuspendingTransaction();
    // The transaction makes the list one unit: if any delete throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already removed.
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity in list order; an empty list commits an
      // empty transaction.
      __deletionAdapterOfAdBizInfoEntity.handleMultiple(beans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AdBizInfoEntity bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same transaction pattern as deleteAll, applied to a single entity.
      __deletionAdapterOfAdBizInfoEntity.handle(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AdBizInfoEntity bean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Upserts one entity through the INSERT OR REPLACE statement; nothing here writes the
      // generated id back into bean, so its recordId stays as passed.
      __insertionAdapterOfAdBizInfoEntity.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putList(final List<AdBizInfoEntity> adBizList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the upsert for each element inside one transaction, so a failure part
      // way rolls back the earlier elements too. When two elements share an id, the later one is
      // what remains in the table.
      __insertionAdapterOfAdBizInfoEntity.insert(adBizList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AdBizInfoEntity> queryAll() {
    final String _sql = "select * from AdResourceInfo";
    // A pooled query with zero arguments; it has to be released after the cursor closes, which the
    // finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks for no copy of the cursor and null gives no cancellation signal, so rows are read
    // straight from the live cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop, so the column order of select
      // * does not matter; a missing column throws instead of reading the wrong one.
      final int _cursorIndexOfRecordId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAdType = CursorUtil.getColumnIndexOrThrow(_cursor, "adType");
      final int _cursorIndexOfAdId = CursorUtil.getColumnIndexOrThrow(_cursor, "adId");
      final int _cursorIndexOfAdpId = CursorUtil.getColumnIndexOrThrow(_cursor, "adpId");
      final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
      final int _cursorIndexOfAdShowId = CursorUtil.getColumnIndexOrThrow(_cursor, "adShowId");
      final int _cursorIndexOfCreateType = CursorUtil.getColumnIndexOrThrow(_cursor, "createType");
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfAdProviderKey = CursorUtil.getColumnIndexOrThrow(_cursor, "adProviderKey");
      final int _cursorIndexOfEcpm = CursorUtil.getColumnIndexOrThrow(_cursor, "ecpm");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfAdSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, "adSourceId");
      final int _cursorIndexOfAdSourceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "adSourceIndex");
      final int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
      final int _cursorIndexOfSegmentId = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentId");
      final int _cursorIndexOfABTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "aBTestId");
      final int _cursorIndexOfExpireTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "expireTimestamp");
      final int _cursorIndexOfSegmentName = CursorUtil.getColumnIndexOrThrow(_cursor, "segmentName");
      final int _cursorIndexOfInteractionType = CursorUtil.getColumnIndexOrThrow(_cursor, "interactionType");
      final int _cursorIndexOfActionText = CursorUtil.getColumnIndexOrThrow(_cursor, "actionText");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "iconUrl");
      final int _cursorIndexOfAppSixInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "appSixInfo");
      final int _cursorIndexOfCustomJson = CursorUtil.getColumnIndexOrThrow(_cursor, "customJson");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<AdBizInfoEntity> _result = new ArrayList<AdBizInfoEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdBizInfoEntity _item;
        // A fresh entity is made for each row, so no object is shared between rows.
        _item = new AdBizInfoEntity();
        _item.recordId = _cursor.getLong(_cursorIndexOfRecordId);
        _item.adType = _cursor.getString(_cursorIndexOfAdType);
        _item.adId = _cursor.getString(_cursorIndexOfAdId);
        _item.adpId = _cursor.getString(_cursorIndexOfAdpId);
        _item.placeId = _cursor.getString(_cursorIndexOfPlaceId);
        _item.adShowId = _cursor.getString(_cursorIndexOfAdShowId);
        _item.createType = _cursor.getInt(_cursorIndexOfCreateType);
        _item.appId = _cursor.getInt(_cursorIndexOfAppId);
        _item.adProviderKey = _cursor.getString(_cursorIndexOfAdProviderKey);
        _item.ecpm = _cursor.getString(_cursorIndexOfEcpm);
        _item.uuid = _cursor.getString(_cursorIndexOfUuid);
        _item.timestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        _item.adSourceId = _cursor.getString(_cursorIndexOfAdSourceId);
        _item.adSourceIndex = _cursor.getInt(_cursorIndexOfAdSourceIndex);
        _item.requestId = _cursor.getString(_cursorIndexOfRequestId);
        _item.segmentId = _cursor.getInt(_cursorIndexOfSegmentId);
        _item.aBTestId = _cursor.getInt(_cursorIndexOfABTestId);
        _item.expireTimestamp = _cursor.getLong(_cursorIndexOfExpireTimestamp);
        _item.segmentName = _cursor.getString(_cursorIndexOfSegmentName);
        _item.interactionType = _cursor.getInt(_cursorIndexOfInteractionType);
        _item.actionText = _cursor.getString(_cursorIndexOfActionText);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _item.desc = _cursor.getString(_cursorIndexOfDesc);
        _item.iconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        _item.appSixInfo = _cursor.getString(_cursorIndexOfAppSixInfo);
        _item.customJson = _cursor.getString(_cursorIndexOfCustomJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and then releasing the statement in finally frees both even when
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
