/*
 * Room data access for the ErrorBusinessBean table, which has eight columns: id, url, errorCode,
 * errorMsg, errorPage, function, createTime and type. The constructor builds three adapters once,
 * each holding one SQL statement and the code that binds bean fields to its placeholders. Each
 * write method runs one adapter call inside a transaction, so either every row of a call is
 * written or none is. queryAll reads every row back into new beans.
 */
package com.hz.wzsdk.common.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hz.wzsdk.common.http.ErrorBusinessBean;
import com.lanmelor.ErrorBusinessDao;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ErrorBusinessDao_Impl implements ErrorBusinessDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<ErrorBusinessBean> __insertionAdapterOfErrorBusinessBean;

  public final EntityDeletionOrUpdateAdapter<ErrorBusinessBean> __deletionAdapterOfErrorBusinessBean;

  public final EntityDeletionOrUpdateAdapter<ErrorBusinessBean> __updateAdapterOfErrorBusinessBean;

  public ErrorBusinessDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfErrorBusinessBean = new EntityInsertionAdapter<ErrorBusinessBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a bean whose id already exists overwrites that row instead of failing.
        // Placeholders 1 to 8 follow the column order bound below.
        return "INSERT OR REPLACE INTO `ErrorBusinessBean` (`id`,`url`,`errorCode`,`errorMsg`,`errorPage`,`function`,`createTime`,`type`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorBusinessBean value) {
        stmt.bindLong(1, value.getId());
        // A null string field is bound with bindNull, so the column stores SQL NULL, and queryAll
        // reads it back as null.
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getErrorCode());
        }
        if (value.getErrorMsg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getErrorMsg());
        }
        if (value.getErrorPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getErrorPage());
        }
        if (value.getFunction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFunction());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getType());
      }
    };
    this.__deletionAdapterOfErrorBusinessBean = new EntityDeletionOrUpdateAdapter<ErrorBusinessBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the bean passed in are ignored.
        return "DELETE FROM `ErrorBusinessBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorBusinessBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfErrorBusinessBean = new EntityDeletionOrUpdateAdapter<ErrorBusinessBean>(__db) {
      @Override
      public String createQuery() {
        // The row is found through the ninth placeholder, the old id. OR ABORT makes a constraint
        // violation abort the statement.
        return "UPDATE OR ABORT `ErrorBusinessBean` SET `id` = ?,`url` = ?,`errorCode` = ?,`errorMsg` = ?,`errorPage` = ?,`function` = ?,`createTime` = ?,`type` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ErrorBusinessBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUrl());
        }
        if (value.getErrorCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getErrorCode());
        }
        if (value.getErrorMsg() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getErrorMsg());
        }
        if (value.getErrorPage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getErrorPage());
        }
        if (value.getFunction() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFunction());
        }
        stmt.bindLong(7, value.getCreateTime());
        stmt.bindLong(8, value.getType());
        // The WHERE id takes the same value as placeholder 1, so the row keeps its id.
        stmt.bindLong(9, value.getId());
      }
    };
  }

  @Override
  public void insert(final ErrorBusinessBean errorBean) {
    // setTransactionSuccessful is reached only when the write does not throw. endTransaction in
    // finally then commits, or else rolls the write back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfErrorBusinessBean.insert(errorBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ErrorBusinessBean errorBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfErrorBusinessBean.handle(errorBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteList(final List<ErrorBusinessBean> errorBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The beans are deleted one by one inside this single transaction, so one failure rolls back
      // the whole list.
      __deletionAdapterOfErrorBusinessBean.handleMultiple(errorBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final ErrorBusinessBean errorBean) {
    __db.assertNotSuspendingTransaction();
    // The returned count is the number of rows changed, which is 0 when no row has the bean's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfErrorBusinessBean.handle(errorBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void putList(final List<ErrorBusinessBean> errorBeans) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction. If two beans share an id, the later one
      // replaces the earlier.
      __insertionAdapterOfErrorBusinessBean.insert(errorBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ErrorBusinessBean> queryAll() {
    final String _sql = "select * from ErrorBusinessBean";
    // The query takes no arguments. The pooled statement is released in finally along with the
    // cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name, and a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMsg");
      final int _cursorIndexOfErrorPage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorPage");
      final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      // The list is sized to the row count, so an empty table gives an empty list, not null.
      final List<ErrorBusinessBean> _result = new ArrayList<ErrorBusinessBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ErrorBusinessBean _item;
        _item = new ErrorBusinessBean();
        final int _tmpId;
        // id is read as an int, although the insert binds it as a long.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final String _tmpErrorCode;
        _tmpErrorCode = _cursor.getString(_cursorIndexOfErrorCode);
        _item.setErrorCode(_tmpErrorCode);
        final String _tmpErrorMsg;
        _tmpErrorMsg = _cursor.getString(_cursorIndexOfErrorMsg);
        _item.setErrorMsg(_tmpErrorMsg);
        final String _tmpErrorPage;
        _tmpErrorPage = _cursor.getString(_cursorIndexOfErrorPage);
        _item.setErrorPage(_tmpErrorPage);
        final String _tmpFunction;
        _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
        _item.setFunction(_tmpFunction);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
