/*
 * Reads and writes model tables in one SQLite database through a lazily built shared instance.
 * Every operation creates an instance of the model class only to read its table name, and throws
 * on an empty one. Reads go synchronously through queryCursor on the readable database and close
 * their own cursor; query2 turns rows into models with convertCursor. Writes wrap an insert,
 * delete or update job. The job runs through doInTransaction on the caller's thread when no
 * callback is given, or is queued on the executor, which is single-threaded when getInstance
 * builds it.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DbCursorControl extends DbExecutorBase {

    /**
     * Volatile so that the double-checked lock in getInstance never hands out a partly built
     * object.
     */
    public static volatile DbCursorControl instance;

    /**
     * Builds one model per row, starting at the first row, through the class's no-argument
     * constructor and then fillFromCursor. A row whose fill throws is still added, partly filled.
     * A failure outside the fill, such as a null cursor, stops the walk and returns the rows
     * gathered so far, so the result is never null. The cursor is left open for the caller.
     */
    public static <T extends DbModel> List<T> convertCursor(Class<T> model, Cursor cursor) {
        List<T> result = new ArrayList();
        try {
            if (cursor.moveToFirst()) {
                do {
                    T newInstance = model.newInstance();
                    if (newInstance != null) {
                        try {
                            newInstance.fillFromCursor(cursor);
                        } catch (IllegalArgumentException err) {
                            Logger2.logWarn(err.getClass().getName(), err.toString());
                        } catch (Exception e) {
                            Logger2.logError("DbCursorControl", "convertFromCursor():" + e);
                        }
                        result.add(newInstance);
                    } else {
                        // Inside a do-while, continue jumps to the moveToNext condition, so this
                        // skips the row instead of looping on it.
                        continue;
                    }
                } while (cursor.moveToNext());
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            Logger2.logError("DbCursorControl", "processCursor():" + e2);
        }
        return result;
    }

    /**
     * With a null callback the insert runs at once on the calling thread. Otherwise it is queued
     * on the single-thread executor. An empty table name calls onComplete and then throws. A job
     * error is logged, not rethrown, and onComplete is still called.
     */
    public void insert2(Class<? extends DbModel> clz, ContentValues val, DbCallback dbCallback) throws Exception {
        // Failures to create the instance are thrown before the try, so they are neither logged
        // nor followed by onComplete.
        DbModel model = (DbModel) clz.newInstance();
        String tableName = model.getTableName();
        if (TextUtils.isEmpty(tableName)) {
            Logger2.logError("DbCursorControl", "insert(): table name is empty!");
            if (dbCallback != null) {
                dbCallback.onComplete();
            }
            throw new Exception("table name is empty!");
        }
        try {
            DbJob job = new InsertJob(this,tableName, val);
            if (dbCallback == null) {
                // On the synchronous path, a failure reaches the catch below and is only logged.
                job.doInTransaction(this.helper.getWritableDatabase());
            } else {
                // With the executor from getInstance, the job runs later on its thread and this
                // call returns at once.
                this.executor.execute(new DatabaseWriteTask(this, job, dbCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("DbCursorControl", "insert(): insert database error! ");
            if (dbCallback != null) {
                dbCallback.onComplete();
            }
        }
    }

    /**
     * Counts the rows that match the clause by calling getCount on a cursor over all columns. Any
     * Exception gives 0, so a failure looks the same as no matches. That includes a null clause,
     * or the null cursor that queryCursor returns after an SQLException. The cursor is closed on
     * every path, and an Error is rethrown after closing.
     */
    public int count(Class<? extends DbModel> clz, SqlWhereClause clause) throws Exception {
        DbModel model = (DbModel) clz.newInstance();
        int count = 0;
        String tableName = model.getTableName();
        if (TextUtils.isEmpty(tableName)) {
            Logger2.logError("DbCursorControl", "query(): table name is empty!");
            throw new Exception("table name is empty!");
        }
        Cursor cursor = null;
        try {
            cursor = queryCursor(tableName,clause.clause.toString(),clause.getArgs());
            count = cursor.getCount();
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger2.logError("DbCursorControl", "query(): query database error!");
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.logError("DbCursorControl", "query(): query database error!");
                }
            }
            return 0;
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.logError("DbCursorControl", "query(): query database error!");
                }
            }
            throw th;
        }
        try {
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("DbCursorControl", "query(): query database error!");
        }
        return count;
    }

    /**
     * Same dispatch rules as insert2: synchronous without a callback, queued with one, and
     * onComplete called on an empty table name or a job error.
     */
    public void delete2(Class<? extends DbModel> clz, SqlWhereClause sqlWhereClause, DbCallback dbCallback) throws Exception {
        DbModel model = (DbModel) clz.newInstance();
        String tableName = model.getTableName();
        if (TextUtils.isEmpty(tableName)) {
            Logger2.logError("DbCursorControl", "delete(): table name is empty!");
            if (dbCallback != null) {
                dbCallback.onComplete();
            }
            throw new Exception("table name is empty!");
        }
        try {
            DbJob job = new DeleteJob(this,tableName, sqlWhereClause);
            if (dbCallback == null) {
                job.doInTransaction(this.helper.getWritableDatabase());
            } else {
                this.executor.execute(new DatabaseWriteTask(this, job, dbCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("DbCursorControl", "delete():delete database error!");
            if (dbCallback != null) {
                dbCallback.onComplete();
            }
        }
    }

    /**
     * Dispatches like insert2 and delete2: without a callback the UpdateJob runs at once, and with
     * one it is queued. An empty table name calls onComplete and then throws.
     */
    public void update2(Class<? extends DbModel> clz, SqlWhereClause sqlWhereClause, DbCallback dbCallback) throws Exception {
        DbModel model = (DbModel) clz.newInstance();
        String tableName = model.getTableName();
        if (TextUtils.isEmpty(tableName)) {
            Logger2.logError("DbCursorControl", "update(): table name is empty!");
            if (dbCallback != null) {
                dbCallback.onComplete();
            }
            throw new Exception("table name is empty!");
        }
        try {
            DbJob job = new UpdateJob(this,tableName, sqlWhereClause);
            if (dbCallback == null) {
                job.doInTransaction(this.helper.getWritableDatabase());
            } else {
                this.executor.execute(new DatabaseWriteTask(this, job, dbCallback));
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("DbCursorControl", "update(): update database error!");
            if (dbCallback != null) {
                dbCallback.onComplete();
            }
        }
    }

    /**
     * The list is cast to List<T> without a check, so T must match clz. It is empty when
     * queryCursor returns null, because convertCursor absorbs that failure. It is null when an
     * Exception comes before convertCursor runs, such as with a null clause.
     */
    public <T extends DbModel> List<T> query2(Class<? extends DbModel> clz, SqlWhereClause clause) throws Exception {
        List<T> temp = null;
        DbModel model =  (DbModel) clz.newInstance();
        String tableName = model.getTableName();
        if (TextUtils.isEmpty(tableName)) {
            Logger2.logError("DbCursorControl", "query(): table name is empty!");
            throw new Exception("table name is empty!");
        }
        Cursor cursor = null;
        try {
            cursor = queryCursor(tableName,clause.clause.toString(),clause.getArgs());
            temp = (List<T>) convertCursor(clz,cursor);

            if (cursor == null) {
                return temp;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Logger2.logError("DbCursorControl", "query(): query database error!");
            if (cursor == null) {
                return temp;
            }
        } catch (Throwable th) {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger2.logError("DbCursorControl", "query(): query database error!");
                }
            }
            throw th;
        }
        // Closes the cursor after success, or after a caught Exception that left it open.
        try {
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.logError("DbCursorControl", "query(): query database error!");
        }
        return temp;
    }

    public DbCursorControl(Context context, Executor executor, SQLiteOpenHelper dbHelper) {
        super(context,executor, dbHelper);
    }

    /**
     * Only the first call builds the instance, under the class lock. It uses the application
     * context, so no shorter-lived context is held. Later calls ignore their argument, and a null
     * context on the first call throws.
     */
    public static DbCursorControl getInstance(Context context) {
        if (instance == null) {
            synchronized (DbCursorControl.class) {
                if (instance == null) {
                    ExecutorService executor = Executors.newSingleThreadExecutor(Executors.defaultThreadFactory());
                    Context appContext = context.getApplicationContext();
                    DatabaseFactory dbHelper = DatabaseFactory.getInstance(appContext, "SearchBoxNovel.db", Defaults.defaultValue);
                    instance = new DbCursorControl(appContext,executor, dbHelper);
                }
            }
        }
        return instance;
    }


    /**
     * Selects all columns with the given where text and arguments, with no grouping or ordering.
     * An SQLException is logged and null is returned, so callers must check for null; other
     * exceptions propagate. The caller must close the returned cursor.
     */
    public final Cursor queryCursor(String tableName, String where, String[] condition) throws Exception {
        if (TextUtils.isEmpty(tableName)) {
            Logger2.logError("DbCursorControl", "query(): table name is empty!");
            throw new Exception("table name is empty!");
        }
        Cursor cursor = null;
        try {
            SQLiteDatabase dbSql = this.helper.getReadableDatabase();
            cursor = dbSql.query(tableName, null, where, condition, null, null, null);
        } catch (SQLException ex) {
            ex.printStackTrace();
            Logger2.logError("DbCursorControl", "query(): query database error!");
        }
        return cursor;
    }
}
