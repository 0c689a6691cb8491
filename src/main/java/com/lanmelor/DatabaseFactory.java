/*
 * Creates the SQLite database shared through one process-wide instance. When the database is first
 * created, the download table, the tip-alert table with its size-limiting trigger, and the shelf
 * group table are built. Only after those statements run are three tasks submitted to copy older
 * data in, followed by the application's own database setup. Nothing is done on upgrade, so schema
 * changes across versions are not handled here. Callers must go through getInstance to share the
 * single helper.
 */
package com.lanmelor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.app.novel.db.download.DownloadColumns;

public final class DatabaseFactory extends SQLiteOpenHelper implements NovelDbHelper {

    /**
     * Volatile so a thread that sees a non-null value also sees a fully constructed helper, which
     * the unlocked first check in getInstance relies on.
     */
    public static volatile DatabaseFactory INSTANCE;

    /**
     * Read once, when the class is initialized, from AppEnvironment rather than from the context
     * passed to the constructor.
     */
    public static Context appContext = AppEnvironment.getContext();

    public DatabaseFactory(Context context, String user, int version) {
        super(context, user, null, version);
    }

    /**
     * Only the first call's context, name and version are used; later calls return that same
     * helper whatever they pass. The second null check under the lock stops two racing threads
     * from each building one.
     */
    public static DatabaseFactory getInstance(Context context, String user, int version) {
        if (INSTANCE == null) {
            synchronized (DatabaseFactory.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DatabaseFactory (context, user, version);
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {

        // Each appendColumn call takes a column and its type text ending in a comma, so the
        // definitions join in order into one CREATE TABLE statement.
        StringBuilder createDownloadTable = new StringBuilder();
        createDownloadTable.append("CREATE TABLE ").append("searchboxdownload").append("( ");
        StringUtils3.appendColumn(DownloadColumns._id, createDownloadTable, " INTEGER PRIMARY KEY,");
        StringUtils3.appendColumn(DownloadColumns.download_id, createDownloadTable, " INTEGER NOT NULL DEFAULT -1,");
        StringUtils3.appendColumn(DownloadColumns.is_read, createDownloadTable, " INTEGER NOT NULL DEFAULT 1,");
        StringUtils3.appendColumn(DownloadColumns.gid, createDownloadTable, " INTEGER,");
        StringUtils3.appendColumn(DownloadColumns.viewposition, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.booktype, createDownloadTable, " INTEGER NOT NULL DEFAULT 1,");
        StringUtils3.appendColumn(DownloadColumns.bookauthor, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.bookname, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.bookcoverurl, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.booknewchapter, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.bookupdatetime, createDownloadTable, " LONG,");
        StringUtils3.appendColumn(DownloadColumns.bookneednewtime, createDownloadTable, " LONG NOT NULL DEFAULT -1,");
        StringUtils3.appendColumn(DownloadColumns.booksrc, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.bookdownloadinfo, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.bookneednew, createDownloadTable, " INTEGER NOT NULL DEFAULT 0,");
        StringUtils3.appendColumn(DownloadColumns.bookreadtime, createDownloadTable, " LONG NOT NULL DEFAULT -1,");
        StringUtils3.appendColumn(DownloadColumns.bookcurrentchapter, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.attachment, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.lastcid, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.lastchapter, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.offlineurl, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.offlineurltime, createDownloadTable, " LONG NOT NULL DEFAULT -1,");
        StringUtils3.appendColumn(DownloadColumns.bookfree, createDownloadTable, " TEXT NOT NULL DEFAULT '1',");
        StringUtils3.appendColumn(DownloadColumns.autobuy, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.viewprogress, createDownloadTable, " FLOAT DEFAULT -1,");
        StringUtils3.appendColumn(DownloadColumns.txtid, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.bookaccesstime, createDownloadTable, " LONG NOT NULL DEFAULT 0,");
        StringUtils3.appendColumn(DownloadColumns.uid, createDownloadTable, " TEXT NOT NULL DEFAULT 'anonymous',");
        StringUtils3.appendColumn(DownloadColumns.operatestatus, createDownloadTable, " TEXT NOT NULL DEFAULT 'add',");
        StringUtils3.appendColumn(DownloadColumns.operatetime, createDownloadTable, " LONG NOT NULL DEFAULT -1,");
        StringUtils3.appendColumn(DownloadColumns.currentcid, createDownloadTable, " TEXT,");
        StringUtils3.appendColumn(DownloadColumns.chapterprogress, createDownloadTable, " FLOAT NOT NULL DEFAULT -1,");
        // The last two columns are appended directly so the statement ends with a closing
        // parenthesis instead of a trailing comma.
        db.execSQL(createDownloadTable.append(DownloadColumns.contenttype.name())
                .append(" INTEGER NOT NULL DEFAULT 1,").append("extra1").append(" TEXT DEFAULT '{}');").toString());

        db.execSQL("CREATE TABLE IF NOT EXISTS new_tip_alert"
                + "(_id INTEGER PRIMARY KEY,"
                + "new_tip_alert_key TEXT,"
                + "new_tip_alert_stamp LONG"
                + ");");
        // Caps the tip-alert table: after an insert that leaves more than 200 rows, the 30 rows
        // with the oldest stamp are deleted, e.g. the 201st insert trims the table to 171 rows.
        db.execSQL("CREATE TRIGGER new_tip_alert_insert AFTER INSERT ON new_tip_alert " +
                "WHEN ( SELECT count(*) FROM new_tip_alert ) > 200 BEGIN DELETE FROM " +
                "new_tip_alert WHERE _id IN (SELECT _id FROM new_tip_alert ORDER BY " +
                "new_tip_alert_stamp ASC LIMIT 30); END");

        // 新建书架分组表
        StringBuilder sqlBuilder = new StringBuilder();
        sqlBuilder.append("CREATE TABLE ");
        // Arguments are given in SQL order: table name and opening parenthesis, then alternating
        // column names and type texts.
        StringUtils3.builder(sqlBuilder, "novelshelfgroup", "( ", "group_id", " TEXT PRIMARY KEY,");
        StringUtils3.builder(sqlBuilder, "uid", " TEXT NOT NULL DEFAULT 'anonymous',", "gid_list", " TEXT,");
        StringUtils3.builder(sqlBuilder, "group_name", " TEXT,", "group_desc", " TEXT,");
        // As with the download table, the final columns are appended directly so the statement
        // closes with a parenthesis.
        db.execSQL(sqlBuilder.append("create_time").append(" LONG NOT NULL DEFAULT -1,").append("edit_time")
                .append(" LONG NOT NULL DEFAULT -1);").toString());

        // 复制老数据到新表中
        NovelShelfUtils.submitTask(new OldDataCopyTask(this, db), "NovelDbConrol.copyOldDataToNewDB", 2);

        // Like the task just before it, this copy task is submitted only after all three CREATE
        // statements have run, so the tables it fills already exist.
        NovelShelfUtils.submitTask(new TipAlertCopyTask(this, db), "NovelDbConrol.copyNewTipOldDataToNewDB", 2);

        NovelShelfUtils.submitTask(new GroupShelfSaver(this, db), "NovelDbConrol.copyShelfGroupOldDataToNewDB", 2);

        // Runs last, after the tables are created and the copy tasks are submitted.
        AppEnvironment.initDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (db != null) {
            db.getPath();
        }
    }
}
