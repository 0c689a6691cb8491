/*
 * Keeps a local SQLite database with one "books" table, whose rows are keyed by the pair gid and
 * uid. getInstance lazily creates one shared helper. onCreate builds the full table, and onUpgrade
 * steps through each old version, adding the columns that later versions introduced. The readable
 * and writable getters share a recovery path: on an open failure they delete a fixed database file
 * and try once more. close locks the same helper, so it cannot interleave with that recovery.
 */
package com.lanmelor;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.concurrent.Executor;

/**
 * 书籍数据库操作类
 */
public final class BookDatabaseHelper extends SQLiteOpenHelper {
    /**
     * 数据库实例
     */
    public volatile static BookDatabaseHelper instance = null;

    /**
     * 创建"books"表
     *
     * @param db 数据库实例
     */
    public final void createBooksTable(SQLiteDatabase db) {
        // Each StringUtils3.builder call receives two column names, each followed by its SQL type
        // and constraints. Columns with NOT NULL DEFAULT get a value when an insert omits them,
        // for example uid becomes 'anonymous' and download_id becomes -1.
        StringBuilder mBuilder = new StringBuilder();
        mBuilder.append("CREATE TABLE ").append("books").append("( ").append("gid").append(" TEXT,");
        StringUtils3.builder(mBuilder, "uid", " TEXT NOT NULL DEFAULT 'anonymous',", "download_id",
                " INTEGER NOT NULL DEFAULT -1,");
        StringUtils3.builder(mBuilder, "is_read", " INTEGER NOT NULL DEFAULT 1,", "viewposition", " TEXT,");
        StringUtils3.builder(mBuilder, "booktype", " TEXT NOT NULL DEFAULT '1',", "bookauthor", " TEXT,");
        StringUtils3.builder(mBuilder, "bookname", " TEXT,", "bookcoverurl", " TEXT,");
        StringUtils3.builder(mBuilder, "booknewchapter", " TEXT,", "bookupdatetime", " LONG,");
        StringUtils3.builder(mBuilder, "bookneednewtime", " LONG NOT NULL DEFAULT -1,", "booksrc", " TEXT,");
        StringUtils3.builder(mBuilder, "bookdownloadinfo", " TEXT,", "bookneednew",
                " INTEGER NOT NULL DEFAULT 0,");
        StringUtils3.builder(mBuilder, "bookreadtime", " LONG NOT NULL DEFAULT -1,", "bookcurrentchapter",
                " TEXT,");
        StringUtils3.builder(mBuilder, "currentcid", " TEXT,", "attachment", " TEXT,");
        StringUtils3.builder(mBuilder, "lastcid", " TEXT,", "lastchapter", " TEXT,");
        StringUtils3.builder(mBuilder, "offlineurl", " TEXT,", "offlineurltime",
                " LONG NOT NULL DEFAULT -1,");
        StringUtils3.builder(mBuilder, "bookfree", " TEXT NOT NULL DEFAULT '1',", "autobuy",
                " TEXT NOT NULL DEFAULT '0',");
        StringUtils3.builder(mBuilder, "extra", " TEXT,", "viewprogress", " FLOAT DEFAULT -1,");
        StringUtils3.builder(mBuilder, "contenttype", " INTEGER NOT NULL DEFAULT 1,", "bookaccesstime",
                " LONG NOT NULL DEFAULT 0,");
        // The last call opens the primary key clause with gid, and the final append adds uid and
        // closes it, so one gid can appear once per uid.
        StringUtils3.builder(mBuilder, "flow_duration", " TEXT,", " PRIMARY KEY(", "gid");
        db.execSQL(mBuilder.append(",").append("uid").append("));").toString());
    }

    /**
     * 构造函数
     *
     * @param context      上下文对象
     * @param dbName       数据库名称
     * @param dbVersion    数据库版本号
     * @param handleThread 执行器（未使用）
     */
    public BookDatabaseHelper(final Context context, final String dbName, final int dbVersion, final Executor handleThread) {
        // No cursor factory is given, so the platform default is used; the executor argument is
        // not passed on.
        super(context, dbName, null, dbVersion);
    }

    /**
     * 获取数据库实例
     *
     * @param context      上下文对象
     * @param dbName       数据库名称
     * @param dbVersion    数据库版本号
     * @param handleThread 执行器（未使用）
     * @return 数据库实例
     */
    public static BookDatabaseHelper getInstance(final Context context, final String dbName, final int dbVersion, final Executor handleThread) {
        // The volatile field lets this unlocked check see a fully built helper, and the second
        // check inside the lock stops two threads from both creating one. Later calls return the
        // first helper and ignore their own name and version.
        if (instance == null) {
            synchronized (BookDatabaseHelper.class) {
                if (instance == null) {
                    instance = new BookDatabaseHelper(context, dbName, dbVersion, handleThread);
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void close() {
        super.close();
    }

    /**
     * 获取"ALTER TABLE"语句
     *
     * @param newFieldName 字段名
     * @param fieldType    字段类型
     * @return "ALTER TABLE"语句
     */
    public final String alterTableAddColumn(String newFieldName, String fieldType) {
        // For example, ("currentcid", "TEXT") yields "ALTER TABLE books ADD currentcid TEXT"; name
        // and type are inserted unquoted.
        StringBuffer sb = new StringBuffer();
        sb.append("ALTER TABLE ").append("books").append(" ADD ").append(newFieldName).append(" ").append(fieldType);
        return sb.toString();
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        SQLiteDatabase db = null;
        try {
            db = super.getReadableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            // If opening fails, this file is deleted and the open is retried once. Rethrows the
            // original failure when the delete fails, and a second failure propagates to the caller.
            final String dataBasePath = ContextHolder4.appContext.getDatabasePath("SearchBox_Novel.db").getPath();
            final File F = new File(dataBasePath);
            if (F.delete()) {
                db = super.getReadableDatabase();
            } else {
                throw e;
            }
        }
        return db;
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = null;
        try {
            db = super.getWritableDatabase();
        } catch (Exception e) {
            e.printStackTrace();
            // Same delete-and-retry-once recovery as in getReadableDatabase, here for a writable
            // open.
            final String dataBasePath = ContextHolder4.appContext.getDatabasePath("SearchBox_Novel.db").getPath();
            final File F = new File(dataBasePath);
            if (F.delete()) {
                db = super.getWritableDatabase();
            } else {
                throw e;
            }
        }
        return db;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // A new database gets the full current schema, flow_duration and currentcid included, so
        // onUpgrade does not run for it.
        createBooksTable(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        super.onDowngrade(db, oldVersion, newVersion);
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        db.getPath();
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Step i moves from version i to i+1, so every step between the two versions runs in
        // order; from 1 to 4, i=1 adds flow_duration, i=2 adds currentcid and i=3 tries currentcid
        // again.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                case 0:
                    createBooksTable(db);
                    break;
                case 1:
                    try {
                        // An SQLException, such as for a column that already exists, is swallowed
                        // so later steps still run.
                        db.execSQL(alterTableAddColumn("flow_duration", "TEXT"));
                    } catch (SQLException e) {
                        // 忽略失败
                    }
                    break;
                // Versions 2 and 3 both add currentcid; the second ALTER fails because the column
                // exists and is ignored.
                case 2:
                case 3:
                    try {
                        db.execSQL(alterTableAddColumn("currentcid", "TEXT"));
                    } catch (SQLException e) {
                        // 忽略失败
                    }
                    break;
                // Version 4 and above have no step.
                default:
                    break;
            }
        }
    }
}
