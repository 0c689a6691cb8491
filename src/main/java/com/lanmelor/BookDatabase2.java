/*
 * Keeps the book rows of the searchboxdownload table and converts them to and from the shelf's
 * book objects. Reads run on the caller's thread through one SQLiteOpenHelper (dbHelper, helper
 * and openHelper all hold the same object). Most reads wrap only the query in a transaction, then
 * copy cursor columns into objects and close the cursor. Writes either use the SQLiteDatabase
 * their caller passes in, or are wrapped in task objects and queued through runTask and
 * executeDbJob on the "novel_db_task" executor, so they land after the call returns. Most queries
 * append uidSelectionWithAnd, and most changes raise dirty, which nothing here clears.
 */
package com.lanmelor;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;
import app.app.novel.db.download.DownloadColumns;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.util.LongSparseArray;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;
import com.lanmelor.novel.shelf.data.db.table.BookColumn;

public class BookDatabase2 {
    /**
     * Raised by most methods that change rows or queue a change, often before any input check, and
     * raised again by the syncDownloads listener once its job lands. No line in this class sets it
     * back to false.
     */
    public boolean dirty = false;
    /**
     * Helper that most reads and every direct write in this class go through. After construction
     * it is the same object as novelHelper, helper and openHelper. Reassigning one of these fields
     * leaves the others pointing at the old helper.
     */
    public SQLiteOpenHelper dbHelper;
    /**
     * Static accessor for another instance's helper. A null owner throws NullPointerException
     * here.
     */
    public static SQLiteOpenHelper getDbHelper(BookDatabase2 owner) { return owner.dbHelper; }
    public List<Cursor> cursors = new ArrayList<Cursor>();
    /**
     * Built in the constructor from the application content resolver and the package name.
     * deleteDownloads and removeFiles hand it the provider ids whose rows are to be removed.
     */
    public BookDatabase bookDatabase;
    /**
     * The helper DatabaseFactory returns for the shelf database file. The constructor copies it
     * into the three fields the queries use.
     */
    public SQLiteOpenHelper novelHelper;
    /**
     * Lists the same nine provider columns, in the same order, as BOOK_PROJECTION below.
     */
    public static final String[] projection = new String[]{
            "_id",
            "title",
            "mimetype",
            "total_bytes",
            "status",
            "current_bytes",
            "lastmod",
            "_data",
            "extra_info"
    };

    /**
     * Assigned by getInstance on first use. Because it is public and not final, a direct
     * assignment replaces the shared object for every later getInstance call.
     */
    public static BookDatabase2 instance;

    /** The shared database, built on first use. */
    public static synchronized BookDatabase2 getInstance() {
        // The class lock makes two first callers on different threads build only one object. The
        // constructor, with its DatabaseFactory call, runs on whichever thread gets here first.
        if (instance == null) {
            instance = new BookDatabase2();
        }
        return instance;
    }

    /**
     * Opens the shelf database. (The host's database initializer hook that ran first here has no
     * provider in this app, so it is left out.)
     */
    public BookDatabase2() {

        // The context, the database file name and Defaults.defaultValue go to DatabaseFactory.
        // Whatever helper it returns is the one every query and direct write in this class uses.
        novelHelper = DatabaseFactory.getInstance(
                AppEnvironment.getContext(),
                "SearchBoxNovel.db",
                Defaults.defaultValue
        );
        // The shelf tables (searchboxdownload) live in this database; the queries go through
        // dbHelper, helper and openHelper.
        dbHelper = novelHelper;
        helper = novelHelper;
        openHelper = novelHelper;

        // The context is fetched again here. The resolver comes from its application context and
        // the package name from the context itself; both only feed BookDatabase.
        Context context = AppEnvironment.getContext();
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        String packageName = context.getPackageName();

        // BookDatabase is built after the helpers, so a failure here leaves no instance to hand
        // out, since getInstance assigns only after the constructor returns.
        bookDatabase = new BookDatabase(resolver, packageName);
    }

    /**
     * Builds a parenthesised OR of one download_id group per placeholder, with the column name
     * from DownloadColumns.download_id.name(). Count 2 gives "((download_id = ? )OR (download_id =
     * ? ))"; SQLite reads ")OR" fine without a space. Count 0 gives "()" with nothing inside. The
     * caller must bind exactly count arguments, in order.
     */
    public static String getDownloadIdWhereClause(int count) {
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("(");
        for (int i = 0; i < count; ++i) {
            if (i > 0) {
                whereClause.append("OR ");
            }
            whereClause.append("(");
            whereClause.append(DownloadColumns.download_id.name());
            whereClause.append(" = ? ");
            whereClause.append(")");
        }

        whereClause.append(")");

        // The finished clause is logged only when DebugConfig.DEBUG is on, under the tag
        // "NovelSqlOperator".
        if (DebugConfig.DEBUG) {
            Log.d ("NovelSqlOperator", StringUtils3.newStringBuilder("getWhereClauseForIds ").append(whereClause.toString()).toString());
        }

        return whereClause.toString();
    }

    /**
     * Same shape as getDownloadIdWhereClause, but each group also fixes booktype to the literal 1,
     * so only the download id needs binding. Count 1 gives "((download_id = ?  AND booktype = 1))"
     * with a single placeholder.
     */
    public static String getWhereClauseForIdsAndType(int count) {
        StringBuilder whereClause = new StringBuilder();
        whereClause.append("(");
        for (int i = 0; i < count; ++i) {
            if (i > 0) {
                whereClause.append("OR ");
            }
            whereClause.append("(");
            whereClause.append(DownloadColumns.download_id.name());
            whereClause.append(" = ? ");
            whereClause.append(" AND ");
            whereClause.append(DownloadColumns.booktype.name());
            whereClause.append(" = 1");
            whereClause.append(")");
        }

        whereClause.append(")");

        // The log label is the same "getWhereClauseForIds" text the other builder uses, so the two
        // clauses cannot be told apart by label in the log.
        if (DebugConfig.DEBUG) {
            Log.d ("NovelSqlOperator", StringUtils3.newStringBuilder("getWhereClauseForIds ").append(whereClause.toString()).toString());
        }

        return whereClause.toString();
    }

    /**
     * Rewrites the rows for the book's gid whose booktype is 1 or 2 with the item's fields, marks
     * them "add" for this device and stamps the operation time. It runs on the caller's db with no
     * catch, so any exception from update reaches the caller, unlike updateFromInfo.
     */
    public static void updateToOnline(BookDatabase2 bookDatabase2, SQLiteDatabase db, OnlineBookInfo novelBookItem, int novelType) {
        bookDatabase2.dirty = true;
        StringBuilder whereClause = new StringBuilder();
        // The pieces handed to StringUtils3 spell gid "=? AND (", then booktype " = " 1 " OR ",
        // then booktype " = " 2 ")". buildWhere finishes the clause with this object, and the gid
        // is the only placeholder.
        StringBuilder gidClause = StringUtils3.appendColumn(DownloadColumns.gid, whereClause, "=? AND (");
        DownloadColumns booktype = DownloadColumns.booktype;
        String where = StringUtils3.buildWhere(bookDatabase2,
                StringUtils3.appendCondition(booktype,
                        StringUtils3.appendCondition(booktype, gidClause, " = ", 1, " OR "), " = ", 2, ")"));

        // The gid becomes decimal text for the single placeholder; 42 becomes "42".
        String[] whereArgs = new String[] {
                new StringBuilder().append(novelBookItem.gid).toString()
        };

        // toContentValues carries only fields that hold a value, so columns the item leaves empty
        // keep their stored values.
        ContentValues contentValues = bookDatabase2.toContentValues(novelBookItem);
        // A novelType of -1 keeps the stored booktype; any other value, 0 included, is written.
        if (novelType != -1) {
            contentValues.put(booktype.name(), novelType);
        }
        contentValues.put(DownloadColumns.contenttype.name(), novelBookItem.contentType);
        // An empty extraInfo leaves bookdownloadinfo as stored instead of clearing it.
        if (!TextUtils.isEmpty(novelBookItem.extraInfo)) {
            contentValues.put(DownloadColumns.bookdownloadinfo.name(), novelBookItem.extraInfo);
        }
        // toBookValues already put a uid from getDeviceCuid; this put stores the result of a
        // second call.
        contentValues.put(DownloadColumns.uid.name(), NovelUtility.getDeviceCuid());
        contentValues.put(DownloadColumns.operatestatus.name(), "add");
        contentValues.put(DownloadColumns.operatetime.name(), System.currentTimeMillis());
        // The logged time comes from its own currentTimeMillis call, so it can differ by a few
        // milliseconds from the stored operatetime.
        Logger2.d ("NovelCloudSync", "add novel(onlineNT to online): " + System.currentTimeMillis());
        // The count of changed rows is ignored, so a gid with no booktype 1 or 2 row passes
        // unnoticed.
        db.update("searchboxdownload", contentValues, where, whereArgs);
    }

    /**
     * Rewrites the rows matched by gid with the item's non-empty fields and marks them "add".
     * Unlike updateToOnline, the pieces name no booktype and no operatetime is stamped. Every
     * exception is printed and swallowed, so the caller cannot tell whether anything changed.
     */
    public static void updateFromInfo(BookDatabase2 bookDatabase2, SQLiteDatabase db, OnlineBookInfo newBookItem, int novelType) {
        bookDatabase2.dirty = true;
        StringBuilder whereClause = new StringBuilder();

        // Only gid "=?" is handed to buildWhere here, so rows of any booktype with this gid are
        // candidates.
        String where = StringUtils3.buildWhere(bookDatabase2, StringUtils3.appendColumn(DownloadColumns.gid, whereClause, "=?"));

        String[] whereArgs = new String[] {
                new StringBuilder().append(newBookItem.gid).toString()
        };

        try {
            // Everything from building the values to the update sits inside the try, so a failure
            // in toContentValues is swallowed the same way as a failed update.
            ContentValues contentValues = bookDatabase2.toContentValues(newBookItem);
            if (novelType != -1) {
                contentValues.put(DownloadColumns.booktype.name(), novelType);
            }
            if (!TextUtils.isEmpty(newBookItem.extraInfo)) {
                contentValues.put(DownloadColumns.bookdownloadinfo.name(), newBookItem.extraInfo);
            }
            // toBookValues writes bookupdatetime only when it is above zero, so this line adds
            // negative times as well. An updateTime of -5 reaches the column only through here,
            // while 0 is never written.
            if (newBookItem.updateTime != 0)
                contentValues.put(DownloadColumns.bookupdatetime.name(), newBookItem.updateTime);

            contentValues.put(DownloadColumns.contenttype.name(), newBookItem.contentType);
            contentValues.put(DownloadColumns.operatestatus.name(), "add");
            // The update runs on the caller's db; its row count is not checked.
            db.update("searchboxdownload", contentValues, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Inserts one full new row built field by field rather than through toBookValues, so empty or
     * null fields are written as they are instead of being skipped. booktype is fixed to 1 and
     * download_id to -1, which puts the book among the rows getPendingGids and getRecentDownloads
     * read.
     */
    public static void insertNovel(BookDatabase2 bookDatabase2, SQLiteDatabase db, OnlineBookInfo newBookItem, boolean saveOperateTime) {
        bookDatabase2.dirty = true;
        try {
            ContentValues contentValues = new ContentValues();
            // The autobuy column receives downloadUrl; getDownloadItem reads the same column back
            // into downloadUrl.
            contentValues.put(DownloadColumns.autobuy.name(), newBookItem.downloadUrl);
            contentValues.put(DownloadColumns.bookauthor.name(), newBookItem.author);
            contentValues.put(DownloadColumns.booknewchapter.name(), newBookItem.newChapter);
            contentValues.put(DownloadColumns.bookcurrentchapter.name(), newBookItem.currentChapter);
            contentValues.put(DownloadColumns.bookname.name(), newBookItem.bookName);
            contentValues.put(DownloadColumns.bookcoverurl.name(), newBookItem.coverUrl);
            contentValues.put(DownloadColumns.gid.name(), newBookItem.gid);
            // bookneednewtime is the absolute gap between response and update time. Response 1000
            // with update 400 gives 600, and response 400 with update 1000 also gives 600.
            contentValues.put(DownloadColumns.bookneednewtime.name(), Math.abs(newBookItem.responseTime - newBookItem.updateTime));
            contentValues.put(DownloadColumns.bookupdatetime.name(), newBookItem.updateTime);
            contentValues.put(DownloadColumns.booksrc.name(), newBookItem.novelSrc);
            contentValues.put(DownloadColumns.bookreadtime.name(), newBookItem.readTime);
            contentValues.put(DownloadColumns.bookaccesstime.name(), newBookItem.accessTime);
            // The literal 1 here and the -1 for download_id below are what every row inserted by
            // this method starts with, whatever the item holds.
            contentValues.put(DownloadColumns.booktype.name(), 1);
            contentValues.put(DownloadColumns.contenttype.name(), newBookItem.contentType);
            contentValues.put(DownloadColumns.viewprogress.name(), newBookItem.progress);
            contentValues.put(DownloadColumns.viewposition.name(), newBookItem.viewPosition);
            contentValues.put(DownloadColumns.bookdownloadinfo.name(), newBookItem.extraInfo);
            // download_id -1 keeps the row out of queryDownloads and loadDownloadRecord, which
            // need download_id above zero or not negative.
            contentValues.put(DownloadColumns.download_id.name(), -1);
            // bookfree is written only when getBookFree() has text, leaving the column's default
            // otherwise.
            if (!TextUtils.isEmpty(newBookItem.getBookFree())) {
                contentValues.put(DownloadColumns.bookfree.name(), newBookItem.getBookFree());
            }

            contentValues.put(DownloadColumns.txtid.name(), newBookItem.txtId);
            // The device cuid is stored as uid. Later uid-filtered reads see the row only while
            // the device cuid, or the stored uid that replaces "anonymous", matches it, or while
            // it is "anonymous".
            String uid = NovelUtility.getDeviceCuid();
            contentValues.put(DownloadColumns.uid.name(), uid);

            contentValues.put(DownloadColumns.operatestatus.name(), "add");
            // With saveOperateTime false the item's own operateTime is kept. With true the row is
            // stamped with the current time.
            if (!saveOperateTime)
                contentValues.put(DownloadColumns.operatetime.name(), newBookItem.operateTime);
            else {
                contentValues.put(DownloadColumns.operatetime.name(), System.currentTimeMillis());
            }
            contentValues.put(DownloadColumns.currentcid.name(), newBookItem.currentCid);
            // chapterprogress gets the same progress value written to viewprogress.
            contentValues.put(DownloadColumns.chapterprogress.name(), newBookItem.progress);

            contentValues.put(DownloadColumns.bookneednew.name(), newBookItem.needNew);
            // extra1 is named as a plain string, not a DownloadColumns constant; the readers use
            // the same literal.
            contentValues.put("extra1", newBookItem.remark);
            // insertOrThrow throws on any insert failure. That exception lands in the catch below,
            // so a failed insert only prints a stack trace and the caller gets no signal.
            db.insertOrThrow("searchboxdownload", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks the gid's booktype 1 row as deleted rather than removing it: booktype becomes 2,
     * download_id -1 and operatestatus "del". The row then moves from the booktype 1 readers to
     * queryNovelBooks. Returns false only when an exception is caught. The no-cuid hand-off and an
     * update that matched nothing both return true.
     */
    public static boolean deleteNovel(BookDatabase2 bookDatabase2, SQLiteDatabase db, long gid, boolean timeLessThanSync) {
        bookDatabase2.dirty = true;
        StringBuilder whereClause = new StringBuilder();
        DownloadColumns booktype = DownloadColumns.booktype;
        // The pieces spell booktype " = " 1 " AND " followed by gid "=? ", so only booktype 1 rows
        // with the gid are touched, and the gid is the only placeholder.
        StringBuilder typeClause = StringUtils3.appendCondition(booktype, whereClause, " = ", 1, " AND ");

        String where = StringUtils3.buildWhere(bookDatabase2, StringUtils3.appendColumn(DownloadColumns.gid, typeClause, "=? "));

        String[] whereArgs = new String[] {
                new StringBuilder().append(gid).toString()
        };
        try {
            // With no cuid, no row is updated here and the gid is handed to NovelShelfSync
            // instead.
            if (TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
                NovelShelfSync.addBookToShelf(gid);
            } else {
                // Only this branch writes. The values replace booktype, uid, download_id and
                // operatestatus, and operatetime is added just below when a row is found.
                ContentValues contentValues = new ContentValues();
                contentValues.put(booktype.name(), 2);
                contentValues.put(DownloadColumns.uid.name(), NovelUtility.getDeviceCuid());
                contentValues.put(DownloadColumns.download_id.name(), -1);
                contentValues.put(DownloadColumns.operatestatus.name(), "del");
                // getDownloadItem(gid, false) reads through dbHelper, not the db passed in, and
                // matches only booktype 1 or 2 rows of the current user. When it finds none,
                // operatetime is left out of the update and keeps its stored value.
                if (bookDatabase2.getDownloadItem(gid, false) != null) {
                    // timeLessThanSync true stores 0 as operatetime; false stores the current
                    // time.
                    if (!timeLessThanSync) {
                        contentValues.put(DownloadColumns.operatetime.name(), System.currentTimeMillis());
                    } else {
                        contentValues.put(DownloadColumns.operatetime.name(), 0);
                    }
                }
                // The update's row count is ignored, so the deadline step below runs whether or
                // not a row changed.
                db.update("searchboxdownload", contentValues, where, whereArgs);

                // A deadline held for the gid is removed, with false as the second argument, after
                // the row is rewritten. With no deadline there is no call.
                if (BookDeadlineManager.getInstance().hasDeadline(gid)) {
                    BookDeadlineManager.getInstance().removeDeadline(gid, false);
                }
            }
        } catch (Exception e) {
            // Exceptions from the cuid lookup, the shelf hand-off, the update or the deadline
            // manager all end here and turn into a false result.
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * The helper queryDownloads reads through; the same object as dbHelper after construction.
     */
    public SQLiteOpenHelper openHelper;

    /**
     * 添加缓存库记录
     *
     * @param database  SQLite数据库
     * @param downloads 下载列表
     */
    public static void insertDownloads(BookDatabase2 bookDatabase2,SQLiteDatabase database, List downloads) {
        // dirty is raised before the checks, so a null database or an empty list still marks the
        // store changed while nothing is written.
        bookDatabase2.dirty = true;
        if (database == null || downloads == null || downloads.isEmpty()) {
            return;
        }
        // The whole batch becomes one INSERT ... VALUES (...),(...) statement executed once with
        // execSQL. As a single SQLite statement it goes in completely or not at all.
        StringBuilder insert = new StringBuilder();
        // The header opens the column list; the column names, ") VALUES " and the row tuples are
        // appended to it in that order.
        StringBuilder header = StringUtils3.newStringBuilder("INSERT INTO searchboxdownload (");
        StringBuilder columns = new StringBuilder();
        // The column list is 31 appendColumn calls plus offlineurl and extra1 added by hand, 33
        // names in all. Each row below appends 33 values in the same order, so a column added here
        // needs a value at the same position in the row.
        columns = StringUtils3.appendColumn(BookColumn.autobuy, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookauthor, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.booknewchapter, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookcurrentchapter, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookname, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookcoverurl, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.gid, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookneednewtime, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookupdatetime, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.booksrc, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookreadtime, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookaccesstime, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.booktype, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.contenttype, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.viewprogress, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.viewposition, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookdownloadinfo, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.download_id, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookfree, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.txtid, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.uid, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.operatestatus, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.operatetime, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.currentcid, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.chapterprogress, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.bookneednew, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.is_read, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.offlineurltime, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.attachment, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.lastcid, columns, ",");
        columns = StringUtils3.appendColumn(BookColumn.lastchapter, columns, ",");
        // The last two names are joined by hand with no trailing comma, and ") VALUES " closes the
        // list before the first row is appended.
        insert.append(header.append(columns.append(BookColumn.offlineurl.name()).append(",").append("extra1").toString())
                .append(") VALUES ").toString());
        // Each element is cast to OnlineBookInfo. A failing cast or field read prints and drops
        // that one row; the others still go into the statement.
        for (int i = 0; i < downloads.size(); i++) {
            try {
                OnlineBookInfo info = (OnlineBookInfo) downloads.get(i);
                StringBuilder values = new StringBuilder();
                // Text goes through emptyIfNull and then DatabaseUtils.sqlEscapeString, which
                // wraps it in single quotes and doubles any quote inside: null becomes '' and
                // O'Neil becomes 'O''Neil'. Numbers are appended bare.
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.downloadUrl)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.bookAuthor)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.newChapter)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.currentChapter)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.bookName)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.coverUrl)));
                values.append(",");
                values.append(info.gid);
                values.append(",");
                // Same gap rule as insertNovel: response 1000 and update 400 give 600.
                values.append(Math.abs(info.responseTime - info.updateTime));
                values.append(",");
                values.append(info.updateTime);
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.novelSrc)));
                values.append(",");
                values.append(info.readTime);
                values.append(",");
                values.append(info.accessTime);
                values.append(",");
                // booktype is the literal 1, and a few values later download_id is -1, matching
                // what insertNovel writes.
                values.append(1);
                values.append(",");
                values.append(info.contentType);
                values.append(",");
                values.append(info.viewProgress);
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.viewPosition)));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.bookDownloadInfo)));
                values.append(",");
                values.append(-1);
                values.append(",");
                // bookfree falls back to 1 when the flag is empty
                String freeFlag = bookDatabase2.emptyIfNull(info.getBookFree());
                values.append(DatabaseUtils.sqlEscapeString(TextUtils.isEmpty(freeFlag) ? "1" : freeFlag));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.txtId)));
                values.append(",");
                // uid comes from the device cuid and operatestatus from the fixed "add", both
                // escaped like the other text values.
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(NovelUtility.getDeviceCuid())));
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull( "add")));
                values.append(",");
                values.append(info.operateTime);
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.currentCid)));
                values.append(",");
                // chapterprogress gets viewProgress, the same value written to viewprogress above.
                values.append(info.viewProgress);
                values.append(",");
                values.append(info.needNew);
                values.append(",");
                // The tail fills is_read with 1 and offlineurltime with -1. Attachment, lastcid,
                // lastchapter and offlineurl get empty text, and extra1 gets the remark.
                values.append(1);
                values.append(",");
                values.append(-1);
                values.append(",");
                values.append("''");
                values.append(",");
                values.append("''");
                values.append(",");
                values.append("''");
                values.append(",");
                values.append("''");
                values.append(",");
                values.append(DatabaseUtils.sqlEscapeString(bookDatabase2.emptyIfNull(info.remark)));
                // Only the last position in the list closes without a trailing comma; every
                // earlier row ends in "),".
                if (i == downloads.size() - 1) {
                    insert.append("(" + values.toString() + ")");
                } else {
                    insert.append("(" + values.toString() + "),");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The statement runs on the caller's database with no catch, so an SQL failure propagates
        // to the caller.
        database.execSQL(insert.toString());
    }

    /**
     * 更新下载缓存
     *
     * @param id       缓存id
     * @param filePath 缓存文件路径
     */
    public void updateDownload(long id,String filePath) {
        dirty = true;
        OnlineBookInfo downInfo = readOnlineBookInfo(id);
        if (null == downInfo) {
            return;
        }
        // The row's autobuy text goes in as addDownloadRecord's uid argument, filePath as its
        // txtId argument and the row's booktype as the resource type.
        addDownloadRecord(id,downInfo.autoBuy, filePath, downInfo.type);
    }

    /**
     * Starts from toBookValues and adds four columns only when the info holds a value, so an
     * update built from it overwrites nothing with blanks.
     */
    public final ContentValues toContentValues(DownloadInfo info) {
        ContentValues values = toBookValues(info);
        // Both times must be above zero. Update 1000 with response 1600 gives 600, while a zero on
        // either side leaves the stored value.
        if (info.updateTime > 0 && info.responseTime > 0) {
            values.put(BookColumn.bookneednewtime.name(),
                    Math.abs(info.responseTime - info.updateTime));
        }
        // booksrc, autobuy (from downloadUrl) and extra1 (from remark) are each skipped when their
        // text is empty.
        if (!TextUtils.isEmpty(info.novelSrc)) {
            values.put(BookColumn.booksrc.name(), info.novelSrc);
        }
        if (!TextUtils.isEmpty(info.downloadUrl)) {
            values.put(BookColumn.autobuy.name(), info.downloadUrl);
        }
        if (!TextUtils.isEmpty(info.remark)) {
            values.put("extra1", info.remark);
        }
        return values;
    }

    /**
     * Collects the current user's booktype 1 rows whose download_id is above zero, keyed by gid. A
     * second row with the same gid replaces the first in the map.
     */
    public LongSparseArray<OnlineBookInfo> queryDownloads() {
        LongSparseArray<OnlineBookInfo> map = new LongSparseArray<OnlineBookInfo>();

        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = openHelper.getReadableDatabase();
            // The transaction wraps only the rawQuery call and ends before any row is read. It is
            // committed even though nothing is written.
            db.beginTransaction();
            StringBuilder builder = new StringBuilder();
            builder.append("select * from searchboxdownload where ").append(BookColumn.booktype.name()).append(" = ? and ")
                    .append(BookColumn.download_id.name()).append(" > 0").append(uidSelectionWithAnd());
            // The booktype placeholder is bound to "1"; the download_id and uid conditions are
            // written into the text itself.
            cursor = db.rawQuery(builder.toString(), new String[]{String.valueOf(1)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }
        try {
            // A missing or empty cursor gives an empty map. Any exception while reading stops the
            // loop, is printed only in debug builds, and leaves the rows read so far in the map.
            if (null != cursor && cursor.getCount() > 0) {
                int gid_index = cursor.getColumnIndex(BookColumn.gid.name());
                int booktcoverurl_index = cursor.getColumnIndex(BookColumn.bookcoverurl.name());
                int name_index = cursor.getColumnIndex(BookColumn.bookname.name());
                int needNewTime_index = cursor.getColumnIndex(BookColumn.bookneednewtime.name());
                int newChapter_index = cursor.getColumnIndex(BookColumn.booknewchapter.name());
                int updateTime_index = cursor.getColumnIndex(BookColumn.bookupdatetime.name());
                int viewposition_index = cursor.getColumnIndex(BookColumn.viewposition.name());
                int booksrc_index = cursor.getColumnIndex(BookColumn.booksrc.name());
                int readTime_index = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                int accessTime_index = cursor.getColumnIndex(BookColumn.bookaccesstime.name());
                int needNew_index = cursor.getColumnIndex(BookColumn.bookneednew.name());
                int bookType_index = cursor.getColumnIndex(BookColumn.booktype.name());
                int currentChapter_index = cursor.getColumnIndex(BookColumn.bookcurrentchapter.name());
                int bookfree_index = cursor.getColumnIndex(BookColumn.bookfree.name());
                int txtid_index = cursor.getColumnIndex(BookColumn.txtid.name());
                int uid_index = cursor.getColumnIndex(BookColumn.uid.name());
                int ostatus_index = cursor.getColumnIndex(BookColumn.operatestatus.name());
                int otime_index = cursor.getColumnIndex(BookColumn.operatetime.name());
                int currentcid_index = cursor.getColumnIndex(BookColumn.currentcid.name());
                int chapterprogress_index = cursor.getColumnIndex(BookColumn.chapterprogress.name());
                int viewprogress_index = cursor.getColumnIndex(BookColumn.viewprogress.name());
                // The do/while reads the first row before moveToNext is called, which is why the
                // row count is checked first.
                cursor.moveToFirst();
                do {
                    OnlineBookInfo info = new OnlineBookInfo();
                    info.gid = cursor.getLong(gid_index);
                    info.bookName = cursor.getString(name_index);
                    info.needNewTime = cursor.getLong(needNewTime_index);
                    info.newChapter = cursor.getString(newChapter_index);
                    info.coverUrl = cursor.getString(booktcoverurl_index);
                    info.updateTime = cursor.getLong(updateTime_index);
                    info.viewPosition = cursor.getString(viewposition_index);
                    info.novelSrc = cursor.getString(booksrc_index);
                    info.readTime = cursor.getLong(readTime_index);
                    info.accessTime = cursor.getLong(accessTime_index);
                    info.needNew = cursor.getInt(needNew_index);
                    info.booktype = cursor.getInt(bookType_index);
                    info.currentChapter = cursor.getString(currentChapter_index);
                    info.bookFree = cursor.getString(bookfree_index);
                    info.txtId = cursor.getString(txtid_index);
                    info.uid = cursor.getString(uid_index);
                    info.operateStatus = cursor.getString(ostatus_index);
                    info.operateTime = cursor.getLong(otime_index);
                    info.currentCid = cursor.getString(currentcid_index);
                    info.chapterProgress = cursor.getFloat(chapterprogress_index);
                    info.viewProgress = cursor.getFloat(viewprogress_index);
                    // put on an existing gid replaces the earlier entry.
                    map.put(info.gid, info);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug) {
                e.printStackTrace();
            }
        } finally {
            // The cursor is closed whether reading finished or failed.
            NovelShelfUtils.closeCursor(cursor);
        }
        return map;
    }

    /**
     * Reads the current user's rows whose txtid is not the empty string. In SQL a NULL txtid also
     * fails "!= ?", so those rows are left out too.
     */
    public Map<String, LocalBook> queryBookMap(){
        String selection = BookColumn.txtid.name() + " != ? ";
        String[] selectionArgs = { "" };
        Map map = new HashMap<>();
        Cursor cursor = queryWithWhere(selection,selectionArgs);
        try {
            // queryWithWhere returns null on an SQLException, so that case also yields an empty
            // map.
            if (cursor != null && cursor.getCount() > 0) {
                int colGid = cursor.getColumnIndex(BookColumn.gid.name());
                int colBookType = cursor.getColumnIndex(BookColumn.booktype.name());
                int colBookCover = cursor.getColumnIndex(BookColumn.bookcoverurl.name());
                int colBookName = cursor.getColumnIndex(BookColumn.bookname.name());
                int colBookNeedNewTime = cursor.getColumnIndex(BookColumn.bookneednewtime.name());
                int colNewChapter = cursor.getColumnIndex(BookColumn.booknewchapter.name());
                int colUpdateTime = cursor.getColumnIndex(BookColumn.bookupdatetime.name());
                int colRecordTime = cursor.getColumnIndex(BookColumn.viewposition.name());
                int colBookSrc = cursor.getColumnIndex(BookColumn.booksrc.name());
                int colProcessInfo = cursor.getColumnIndex(BookColumn.bookdownloadinfo.name());
                int colIsRead = cursor.getColumnIndex(BookColumn.is_read.name());
                int colProgress = cursor.getColumnIndex(BookColumn.viewprogress.name());
                int colAuthor = cursor.getColumnIndex(BookColumn.bookauthor.name());
                int colNeedNew = cursor.getColumnIndex(BookColumn.bookneednew.name());
                int colCurrentChapter = cursor.getColumnIndex(BookColumn.bookcurrentchapter.name());
                int colReadTime = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                int colAccessTime = cursor.getColumnIndex(BookColumn.bookaccesstime.name());
                int colLastCid = cursor.getColumnIndex(BookColumn.lastcid.name());
                int colLastContent = cursor.getColumnIndex(BookColumn.lastchapter.name());
                int colAttachment = cursor.getColumnIndex(BookColumn.attachment.name());
                int colFree = cursor.getColumnIndex(BookColumn.bookfree.name());
                int colTxtId = cursor.getColumnIndex(BookColumn.txtid.name());
                int colUid = cursor.getColumnIndex(BookColumn.uid.name());
                int colOperateStatus = cursor.getColumnIndex(BookColumn.operatestatus.name());
                int colOperateTime = cursor.getColumnIndex(BookColumn.operatetime.name());
                int colCurrentCid = cursor.getColumnIndex(BookColumn.currentcid.name());
                int colChapterProgress = cursor.getColumnIndex(BookColumn.chapterprogress.name());
                cursor.moveToFirst();
                do {
                    int type = cursor.getInt(colBookType);
                    OnlineBookInfo entry;
                    // Booktype 0 rows become ContentItemParams, which takes no booksrc or
                    // bookcurrentchapter; every other type becomes OnlineBookInfo. Both take
                    // isRead as the opposite of is_read == 1.
                    if (type == 0) {
                        entry = new ContentItemParams(
                                cursor.getLong(colGid),
                                type,
                                cursor.getString(colBookName),
                                cursor.getInt(colBookNeedNewTime),
                                cursor.getString(colNewChapter),
                                cursor.getString(colBookCover),
                                cursor.getLong(colUpdateTime),
                                cursor.getString(colRecordTime),
                                cursor.getInt(colIsRead) != 1,
                                cursor.getFloat(colProgress),
                                cursor.getString(colAuthor),
                                cursor.getInt(colNeedNew),
                                cursor.getLong(colReadTime),
                                cursor.getLong(colAccessTime),
                                cursor.getString(colProcessInfo),
                                cursor.getString(colLastCid),
                                cursor.getString(colLastContent),
                                cursor.getString(colAttachment),
                                cursor.getString(colFree),
                                cursor.getString(colTxtId),
                                cursor.getString(colUid),
                                cursor.getString(colOperateStatus),
                                cursor.getLong(colOperateTime),
                                cursor.getString(colCurrentCid),
                                cursor.getFloat(colChapterProgress));
                    } else {
                        entry = new OnlineBookInfo(
                                cursor.getLong(colGid),
                                type,
                                cursor.getString(colBookName),
                                cursor.getInt(colBookNeedNewTime),
                                cursor.getString(colNewChapter),
                                cursor.getString(colBookCover),
                                cursor.getLong(colUpdateTime),
                                cursor.getString(colBookSrc),
                                cursor.getString(colRecordTime),
                                cursor.getInt(colIsRead) != 1,
                                cursor.getFloat(colProgress),
                                cursor.getString(colAuthor),
                                cursor.getInt(colNeedNew),
                                cursor.getString(colCurrentChapter),
                                cursor.getLong(colReadTime),
                                cursor.getLong(colAccessTime),
                                cursor.getString(colProcessInfo),
                                cursor.getString(colLastCid),
                                cursor.getString(colLastContent),
                                cursor.getString(colAttachment),
                                cursor.getString(colFree),
                                cursor.getString(colTxtId),
                                cursor.getString(colUid),
                                cursor.getString(colOperateStatus),
                                cursor.getLong(colOperateTime),
                                cursor.getString(colCurrentCid),
                                cursor.getFloat(colChapterProgress));
                    }
                    // Entries are keyed by the sourceUrl each constructor set, so rows that share
                    // it keep only the last one read.
                    map.put(entry.sourceUrl, entry);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug) {
                e.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return map;
    }

    /**
     * Reads the first row with the gid for the current user, of any booktype, and copies its
     * offline url and time. With no row, or on failure, it still returns a fresh OfflineUrlInfo,
     * never null.
     */
    public OfflineUrlInfo queryOfflineInfo(long id) {
        Cursor cursor = queryByGid(id);
        OfflineUrlInfo info = new OfflineUrlInfo();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int offlineUrl = cursor.getColumnIndex(BookColumn.offlineurl.name());
                int offlineUrltime = cursor.getColumnIndex(BookColumn.offlineurltime.name());
                cursor.moveToFirst();
                info.url = cursor.getString(offlineUrl);
                info.urlTime = cursor.getLong(offlineUrltime);
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug) {
                e.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return info;
    }

    public final void updateDownload(SQLiteDatabase db, OnlineBookInfo bookInfo) {
        dirty = true;
        String selection;
        String[] selectionArgs;
        StringBuilder builder = new StringBuilder();
        // The pieces handed to buildWhere name only gid "=? ", so booktype is not limited here.
        selection = StringUtils3.buildWhere(this, StringUtils3.appendColumn(BookColumn.gid, builder, "=? "));
        // bookInfo.id, not gid, is bound as the gid.
        selectionArgs = new String[]{String.valueOf(bookInfo.id)};
        ContentValues values =toContentValues(bookInfo);
        db.update("searchboxdownload", values, selection, selectionArgs);
    }

    /**
     * The shelf routes a book through a redirect: its row is stamped as just accessed (and
     * unread), as DownloadAccessUpdater does, before the route is asked for.
     */
    public void markRedirect(long gid) {
        dirty = true;
        // The where text binds only the gid, with no uid filter, and the first argument is null.
        // The updater's own doInTransaction does the write.
        final DownloadAccessUpdater updater = new DownloadAccessUpdater(null, System.currentTimeMillis(),
                BookColumn.gid.name() + "=?", new String[]{String.valueOf(gid)});
        // The job is queued with no listener, so the caller learns neither when the stamp lands
        // nor whether it did.
        executeDbJob(new DbJob() {
            @Override
            public boolean doInTransaction(SQLiteDatabase database) {
                return updater.doInTransaction(database);
            }
        }, null);
    }

    /**
     * Runs a shelf transaction on the "novel_db_task" executor like executeDbJob; the callback,
     * when given, hears of a successful run.
     */
    public final void runTask(final SqliteTransaction task, final ResultCallback13 callback) {
        // The callback is wrapped only when given, so a null callback becomes a null listener for
        // executeDbJob.
        executeDbJob(new DbJob() {
            @Override
            public boolean doInTransaction(SQLiteDatabase database) {
                return task.doInTransaction(database);
            }
        }, callback == null ? null : new DbListener() {
            @Override
            public void onResult() {
                callback.onResult();
            }
        });
    }

    /** Inserts the book's row (gid included) into searchboxdownload. */
    public final void insertDownloadInfo(SQLiteDatabase db, DownloadInfo info) {
        ContentValues values = toContentValues(info);
        // A positive gid wins over id: gid 12 with id 77 stores 12, and gid 0 with id 77 stores
        // 77. insert returns -1 on failure instead of throwing, and that result is not checked.
        values.put(BookColumn.gid.name(), info.gid > 0 ? info.gid : info.id);
        db.insert("searchboxdownload", null, values);
    }

    /** Rewrites the book's row by gid, or inserts it when there is none yet. */
    public final void upsertDownloadInfo(SQLiteDatabase db, DownloadInfo info) {
        // Matches by gid, falling back to id the same way insertDownloadInfo does, with no uid
        // filter. Only when no row changed does it insert.
        int updated = db.update("searchboxdownload", toContentValues(info), BookColumn.gid.name() + "=?",
                new String[]{String.valueOf(info.gid > 0 ? info.gid : info.id)});
        if (updated == 0) {
            insertDownloadInfo(db, info);
        }
    }

    /**
     * Every queued job passes through here. DatabaseInitTask receives this object, the job and the
     * listener, and is submitted under the name "novel_db_task".
     */
    public final void executeDbJob(DbJob job, DbListener listener) {
        try {
            // A Throwable from submitting is printed and dropped. Failures inside the job happen
            // later on that executor and are not seen here.
            NovelShelfUtils.submitTask(new DatabaseInitTask(this, job, listener), "novel_db_task", 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the bare condition "uid = '<cuid>' OR uid = 'anonymous'", with no parentheses, for
     * use as a whole WHERE clause by queryWithWhere. With cuid "abc" the text is "uid = 'abc' OR
     * uid = 'anonymous'".
     */
    public String uidSelection(){
        String deviceCuid = NovelUtility.getDeviceCuid();
        // When the device cuid is itself "anonymous", the uid kept by NovelSharedPrefHelper takes
        // its place in the first term.
        if(TextUtils.equals(deviceCuid,"anonymous")){
            deviceCuid = NovelSharedPrefHelper.getUid();
        }
        // The uid is placed inside the quotes as it stands, not bound as an argument.
        return new StringBuilder()
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append(deviceCuid).append("'").append(" OR ")
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append("anonymous").append("'")
                .toString();
    }

    /**
     * Works like updateDownload, but builds the values with toBookValues. It does not touch dirty.
     */
    public final void updateCurrentChapter(SQLiteDatabase db, OnlineBookInfo bookInfo) {
        String selection;
        String[] selectionArgs;
        StringBuilder builder = new StringBuilder();
        selection = StringUtils3.buildWhere(this, StringUtils3.appendColumn(BookColumn.gid, builder, "=? "));
        selectionArgs = new String[]{String.valueOf(bookInfo.id)};
        ContentValues values =toBookValues(bookInfo);
        if (bookInfo.updateTime > 0 && bookInfo.responseTime > 0) {
            values.put(BookColumn.bookneednewtime.name(),
                    Math.abs(bookInfo.responseTime - bookInfo.updateTime));
        }
        // bookcurrentchapter is always written here, even when null, where toBookValues would have
        // skipped an empty chapter.
        values.put(BookColumn.bookcurrentchapter.name(), bookInfo.currentChapter);
        db.update("searchboxdownload", values, selection, selectionArgs);

    }

    /**
     * Deletes provider downloads by id, optionally with their files, then queues DeleteFilesTask
     * for the same ids. Null or empty ids return at once, after dirty has been raised.
     */
    public void deleteDownloads(boolean deleteVideos, long... ids) {
        dirty = true;
        Cursor cursor = null;
        try {
            if (ids == null || ids.length == 0) {
                return;
            }
            ArrayList<String> filesToRemove = new ArrayList<String>();
            if (deleteVideos) {
                // For two ids the clause reads "(_id = ? OR _id = ? )", with one bound argument
                // per id in the same order.
                StringBuilder whereClause = new StringBuilder();
                whereClause.append("(");
                for (int i = 0; i < ids.length; i++) {
                    if (i > 0) {
                        whereClause.append("OR ");
                    }
                    whereClause.append("_id");
                    whereClause.append(" = ? ");
                }
                whereClause.append(")");
                String[] ids2 = new String[ids.length];
                for (int i = 0; i < ids.length; i++) {
                    ids2[i] = Long.toString(ids[i]);
                }
                // The file paths come from the provider's _data column, read through the app's
                // content resolver.
                cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI,
                        new String[] { "_data" }, whereClause.toString(),
                        ids2, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    int index = cursor.getColumnIndex("_data");
                    String filename = cursor.getString(cursor.getInt(index));
                    filesToRemove.add(filename);
                    cursor.moveToNext();
                }
            }
            // The file paths were read before this call because the provider rows they come from
            // are removed here.
            bookDatabase.deleteByIds(ids);
            if (deleteVideos) {
                for (int i = 0; i < filesToRemove.size(); i++) {
                    String filename = filesToRemove.get(i);
                    if (filename != null) {
                        File file = new File(filename);
                        // Missing files are skipped, and the result of delete is not checked.
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
            // dirty is raised a second time, after the provider rows and files are gone.
            dirty = true;
            if (ids.length != 0)
                executeDbJob(new DeleteFilesTask(this, ids), null);
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * Returns the gid of every current-user row with booktype 1 and contenttype 1. Read errors are
     * swallowed without a trace, so a failure yields a short or empty list.
     */
    public ArrayList<Long> queryDownloadIds(){
        ArrayList<Long> gids = new ArrayList<>();
        SQLiteDatabase db = null;
        Cursor cursor = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();
            StringBuilder builder= new StringBuilder();
            // Both placeholders are bound to "1", first for booktype and then for contenttype.
            cursor = db.rawQuery(builder.append("select ")
                    .append(BookColumn.gid.name()).append(" from ")
                    .append("searchboxdownload").append(" where ")
                    .append(BookColumn.booktype.name()).append(" = ? AND ")
                    .append(BookColumn.contenttype.name()).append(" = ? ")
                    .append(uidSelectionWithAnd())
                    .toString(),new String[]{String.valueOf(1),String.valueOf(1)});
            db.setTransactionSuccessful();
        }catch (SQLException e){
            e.printStackTrace();
        }finally {
            if(db != null)
                db.endTransaction();
        }
        try{
            if (cursor != null && cursor.getCount() > 0) {
                int gid = cursor.getColumnIndex(BookColumn.gid.name());
                cursor.moveToFirst();
                do {
                    gids.add(cursor.getLong(gid));
                }while (cursor.moveToNext());
            }
        }catch (Exception e){

        }finally {
            CursorUtils.closeCursor(cursor);
        }
        return gids;
    }

    /**
     * loadDownloadRecord always returns an object, so entry is never null; with no matching row
     * its fields keep their defaults.
     */
    public void deleteDownloadById(boolean deleteVideos, long id) {
        dirty = true;
        BookRecord entry = loadDownloadRecord(id);
        String attachment = entry.attachment;
        if (!TextUtils.isEmpty(attachment)) {
            // An attachment such as "12_34" is split on "_" into 12 and 34. Each part goes through
            // parseLongSafe, and the parsed ids are removed together.
            String[] ids = attachment.split("_");
            long[] idLong = new long[ids.length];
            for (int i = 0; i < ids.length; i++) {
                idLong[i] = NovelUtility.parseLongSafe(ids[i]);
            }
            if (idLong.length > 0) {
                removeFiles(deleteVideos, idLong);
            }
        }
        // The row's own downloadId is removed last, in a second removeFiles call.
        removeFiles(deleteVideos, entry.downloadId);
    }

    /**
     * Queues InsertBookTask only when no booktype 1 or 2 row of the current user has the gid.
     */
    public void insertIfMissing(OnlineBookInfo book) {
        dirty = true;
        // Callers (the reader, NovelJsBridge) name the book's gid in id; InsertBookTask writes gid.
        if (book.gid <= 0) {
            // The gid is copied from id only when gid is not positive. A positive gid is kept even
            // if id differs.
            book.gid = book.id;
        }
        // The lookup uses book.id. The check and the queued insert are separate steps, and the
        // insert lands later on the executor.
        Cursor cursor = queryByGidAndType(book.id);
        try {
            if (null != cursor && cursor.getCount() != 0) {
                return;
            }
            // No callback is given, so the caller is not told when the insert lands.
            runTask(new InsertBookTask(this,book), null);
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * The same two-uid condition as uidSelection, but opened with " AND (" and closed with ")", so
     * it can follow another condition and the OR stays inside. "booktype = ?" followed by it reads
     * "booktype = ? AND (uid = 'abc' OR uid = 'anonymous')".
     */
    public String uidSelectionWithAnd(){
        String deviceCuid = NovelUtility.getDeviceCuid();
        if(TextUtils.equals(deviceCuid,"anonymous")){
            deviceCuid = NovelSharedPrefHelper.getUid();
        }
        return StringUtils3.newBuilder(" AND (")
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append(deviceCuid).append("'").append(" OR ")
                .append(BookColumn.uid.name()).append(" = ")
                .append("'").append("anonymous").append("'")
                .append(")")
                .toString();
    }
    /**
     * The helper queryNovelBooks and getPendingGids read through; the same object as dbHelper.
     */
    public SQLiteOpenHelper helper;


    /**
     * Lists the current user's booktype 2 rows, the kind deleteNovel leaves behind, each as an
     * OnlineBookInfo.
     */
    public ArrayList<OnlineBookInfo> queryNovelBooks() {
        ArrayList<OnlineBookInfo> list = new ArrayList<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            db.beginTransaction();
            String sql = "select * from searchboxdownload" +
                    " where " + DownloadColumns.booktype.name() + " = ?"
                    + uidSelectionWithAnd();
            // The single placeholder is bound to "2".
            cursor = db.rawQuery(sql, new String[]{String.valueOf(2)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.endTransaction();
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int gidPosition = cursor.getColumnIndex(DownloadColumns.gid.name());
                int coverUrlPosition = cursor.getColumnIndex(DownloadColumns.bookcoverurl.name());
                int booknamePosition = cursor.getColumnIndex(DownloadColumns.bookname.name());
                int neednewTimePosition = cursor.getColumnIndex(DownloadColumns.bookneednewtime.name());
                int newChapterPosition= cursor.getColumnIndex(DownloadColumns.booknewchapter.name());
                int updateTimePosition = cursor.getColumnIndex(DownloadColumns.bookupdatetime.name());
                int viewPositionPosition = cursor.getColumnIndex(DownloadColumns.viewposition.name());
                int sourcePosition = cursor.getColumnIndex(DownloadColumns.booksrc.name());
                int readTimePosition = cursor.getColumnIndex(DownloadColumns.bookreadtime.name());
                int accessTimePosition = cursor.getColumnIndex(DownloadColumns.bookaccesstime.name());
                int neednewPosition = cursor.getColumnIndex(DownloadColumns.bookneednew.name());
                int booktypePosition = cursor.getColumnIndex(DownloadColumns.booktype.name());
                int booksFreePosition = cursor.getColumnIndex(DownloadColumns.bookfree.name());
                int txtidPosition = cursor.getColumnIndex(DownloadColumns.txtid.name());
                int autoBuyPosition = cursor.getColumnIndex(DownloadColumns.autobuy.name());
                int uidPosition = cursor.getColumnIndex(DownloadColumns.uid.name());
                int operateStatusPosition = cursor.getColumnIndex(DownloadColumns.operatestatus.name());
                int operateTimePosition = cursor.getColumnIndex(DownloadColumns.operatetime.name());
                int currentCidPosition = cursor.getColumnIndex(DownloadColumns.currentcid.name());
                int chapterProgressPosition = cursor.getColumnIndex(DownloadColumns.chapterprogress.name());
                int viewProgressPosition = cursor.getColumnIndex(DownloadColumns.viewprogress.name());
                int contentTypePosition = cursor.getColumnIndex(DownloadColumns.contenttype.name());
                cursor.moveToFirst();
                do {
                    OnlineBookInfo bookProgress = new OnlineBookInfo();
                    bookProgress.gid = cursor.getLong(gidPosition);
                    bookProgress.bookName = cursor.getString(booknamePosition);
                    bookProgress.needNewTime = cursor.getLong(neednewTimePosition);
                    bookProgress.newChapter = cursor.getString(newChapterPosition);
                    bookProgress.coverUrl = cursor.getString(coverUrlPosition);
                    bookProgress.updateTime = cursor.getLong(updateTimePosition);
                    bookProgress.viewPosition = cursor.getString(viewPositionPosition);
                    bookProgress.novelSrc = cursor.getString(sourcePosition);
                    bookProgress.readTime = cursor.getLong(readTimePosition);
                    bookProgress.accessTime = cursor.getLong(accessTimePosition);
                    bookProgress.needNew = cursor.getInt(neednewPosition);
                    bookProgress.booktype = cursor.getInt(booktypePosition);
                    bookProgress.bookFree = cursor.getString(booksFreePosition);
                    bookProgress.txtId = cursor.getString(txtidPosition);
                    bookProgress.autoBuy = cursor.getString(autoBuyPosition);
                    bookProgress.uid = cursor.getString(uidPosition);
                    bookProgress.operateStatus = cursor.getString(operateStatusPosition);
                    bookProgress.operateTime = cursor.getLong(operateTimePosition);
                    bookProgress.currentCid = cursor.getString(currentCidPosition);
                    bookProgress.chapterProgress = cursor.getFloat(chapterProgressPosition);
                    bookProgress.viewProgress = cursor.getFloat(viewProgressPosition);

                    bookProgress.contentType = cursor.getInt(contentTypePosition);
                    list.add(bookProgress);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug)
                e.printStackTrace();
        } catch (OutOfMemoryError e) {
            System.gc();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return list;
    }

    /**
     * Gids of the current user's booktype 1 rows with a negative download_id. insertNovel and
     * insertDownloads both write -1 there, so every book added through them is in this set until
     * download_id changes. The HashSet drops repeats.
     */
    public Set<Long> getPendingGids() {
        Set<Long> gids = new HashSet<>();
        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = helper.getReadableDatabase();
            db.beginTransaction();
            String sql = new StringBuilder().append("select ")
                    .append(DownloadColumns.gid.name())
                    .append(" from ").append("searchboxdownload")
                    .append(" where ").append(DownloadColumns.booktype.name())
                    .append(" = ?").append(" and ").append(DownloadColumns.download_id.name())
                    .append(" < 0")
                    .append(uidSelectionWithAnd())
                    .toString();
            cursor = db.rawQuery(sql, new String[]{String.valueOf(1)});
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null)
                db.endTransaction();
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int gidPosition = cursor.getColumnIndex(DownloadColumns.gid.name());
                cursor.moveToFirst();
                do {
                    gids.add(cursor.getLong(gidPosition));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug)
                e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return gids;
    }

    /**
     * Returns the account status text for the book's autobuy value, or "" when no booktype 1 or 2
     * row exists for the gid.
     */
    public String getAutoBuyText(long gid) {
        OnlineBookInfo bookProgress = readOnlineBookInfo(gid);
        // A free flag reading exactly "1" also gives "". insertDownloads stores "1" when the flag
        // is empty, so books added through it return "" here.
        return bookProgress != null && !TextUtils.equals(bookProgress.getBookFree(), "1") ? NovelUtility.getAccountStatus(AppEnvironment.getContext(), bookProgress.autoBuy) : "";
    }

    /**
     * Queues SqlTask with an OR of "(gid = ? )" groups, one per gid, bound in order. dirty is
     * raised even when gids is null or empty, which return before anything else.
     */
    public void removeByGids(long... gids) {
        dirty = true;
        if (gids == null || gids.length == 0) return;
        String having = "";
        StringBuilder clause = new StringBuilder();
        clause.append("(");
        for (int i = 0; i < gids.length; i++) {
            if (i > 0)
                clause.append("OR ");
            clause.append("(");
            clause.append(DownloadColumns.gid.name()).append(" = ? ");
            clause.append(")");
        }
        clause.append(")");
        if (AppEnvironment.isDebug) {
            Log.d("NovelSqlOperator", SqlBuilder.newBuilder("getWhereClauseForgIds ")
                    .append(clause.toString())
                    .toString());
        }
        // The clause starts from an empty string, so buildWhere receives only the OR text. Two
        // gids give "((gid = ? )OR (gid = ? ))".
        having = StringUtils3.buildWhere(this, new StringBuilder(having)
                .append(clause.toString()));
        // longsToStrings keeps the order of gids, so argument i binds placeholder i.
        String[] args = longsToStrings(gids);
        // No callback is attached, so the caller does not hear when SqlTask has run.
        runTask(new SqlTask(this, having, args), null);
    }

	/**
	 * Builds a list of every row the current user may see. Booktype 1 rows are always taken.
	 * Booktype 2 rows are taken only when operatestatus is "del" and BookDeadlineManager says the
	 * gid has not expired. Any other type is never taken.
	 */
	public ArrayList<DownloadInfo> getAllDownloads() {
		ArrayList<DownloadInfo> downloadList = new ArrayList<DownloadInfo>();
		// Null selection and arguments make queryWithWhere use the bare uid condition, so rows of
		// every booktype come back and are filtered below.
		Cursor c = queryWithWhere(null, null);
		try {
			if (c != null && c.getCount() > 0) {
				int gidIndex = c.getColumnIndex(DownloadColumns.gid.name());
				int booktypeIndex = c
						.getColumnIndex(DownloadColumns.booktype.name());
				int currentcidIndex = c
						.getColumnIndex(DownloadColumns.currentcid.name());
				int bookcurrentchapterIndex = c
						.getColumnIndex(DownloadColumns.bookcurrentchapter
								.name());
				int viewpositionIndex = c.getColumnIndex(DownloadColumns.viewposition
						.name());
				int bookneednewIndex = c.getColumnIndex(DownloadColumns.bookneednew
						.name());
				int bookreadtimeIndex = c
						.getColumnIndex(DownloadColumns.bookreadtime.name());
				int chapterprogressIndex = c
						.getColumnIndex(DownloadColumns.chapterprogress.name());
				int viewprogressIndex = c.getColumnIndex(DownloadColumns.viewprogress
						.name());
				int operatestatusIndex = c
						.getColumnIndex(DownloadColumns.operatestatus.name());
				int operatetimeIndex = c
						.getColumnIndex(DownloadColumns.operatetime.name());

				c.moveToFirst();
				do {
					// The cloud sync (SearchBoxDownloadDao.getAllDownloads) reads these rows as OnlineBookInfo.
					DownloadInfo downloadInfo = new OnlineBookInfo();
					downloadInfo.gid = c.getLong(gidIndex);
					downloadInfo.booktype = c.getInt(booktypeIndex);
					downloadInfo.currentCid = c.getString(currentcidIndex);
					downloadInfo.currentChapter = c
							.getString(bookcurrentchapterIndex);
					downloadInfo.viewPosition = c.getString(viewpositionIndex);
					downloadInfo.bookNeedNew = c.getInt(bookneednewIndex);
					downloadInfo.bookReadTime = c.getLong(bookreadtimeIndex);
					downloadInfo.chapterProgress = c
							.getFloat(chapterprogressIndex);
					downloadInfo.viewProgress = c.getFloat(viewprogressIndex);
					downloadInfo.operateStatus = c.getString(operatestatusIndex);
					downloadInfo.operateTime = c.getLong(operatetimeIndex);
					// Only the fields read above are set. Other fields of the OnlineBookInfo keep
					// their defaults.
					if (downloadInfo.booktype == 1) {
						downloadList.add(downloadInfo);
					} else if (downloadInfo.booktype == 2) {
						// type 2 entries are only listed when marked "del" and not yet expired
						if (!TextUtils.equals(downloadInfo.operateStatus, "del")) {
							// In a do/while, continue jumps to the moveToNext condition, so a
							// skipped row still advances the cursor.
							continue;
						}
						// Expiry is asked only for booktype 2 rows already marked "del".
						if (BookDeadlineManager.getInstance()
								.isExpired(downloadInfo.gid)) {
							continue;
						}
						downloadList.add(downloadInfo);
					}
				} while (c.moveToNext());
			}
		} catch (Exception e) {
			if (AppEnvironment.isDebug) {
				e.printStackTrace();
			}
		} finally {
			CursorUtils.closeCursor(c);
		}

		return downloadList;
	}

	/**
	 * Reads the first matching row into a new DownloadInfo, or returns null when none is found or
	 * reading fails.
	 */
	public DownloadInfo getDownloadItem(long gid, boolean isSearchBox) {
		DownloadInfo downloadInfo = null;
		Cursor c = null;
		// isSearchBox true accepts any booktype of 0 or more; false goes through
		// queryByGidAndType, which allows only booktype 1 or 2.
		if (isSearchBox) {
			SQLiteDatabase db = null;
			try {
				db = dbHelper.getReadableDatabase();
				db.beginTransaction();
				// Search-box lookups read searchboxdownload and accept any booktype of 0 or more.
				// gid is bound as a parameter instead of concatenated. uidSelectionWithAnd() is
				// appended right after ">=0 ", so its text continues the WHERE clause.
				c = db.rawQuery("select * from searchboxdownload"
						+ " where " + DownloadColumns.gid.name()
						+ " = ? AND "+DownloadColumns.booktype.name()+" >=0 "  + uidSelectionWithAnd(),
						new String[] { String.valueOf(gid) });
				db.setTransactionSuccessful();
			} catch (SQLException e) {
				e.printStackTrace();
			} finally {
				if (db != null) {
					db.endTransaction();
				}
			}
		} else {
			// queryByGidAndType opens no transaction, unlike the branch above.
			c = queryByGidAndType(gid);
		}

		try {
			if (c != null && c.getCount() > 0) {
				int gidIndex = c.getColumnIndex(DownloadColumns.gid.name());
				int booktypeIndex = c
						.getColumnIndex(DownloadColumns.booktype.name());
				int bookcoverurlIndex = c
						.getColumnIndex(DownloadColumns.bookcoverurl.name());
				int booknameIndex = c
						.getColumnIndex(DownloadColumns.bookname.name());
				int bookneednewtimeIndex = c
						.getColumnIndex(DownloadColumns.bookneednewtime.name());
				int booknewchapterIndex = c
						.getColumnIndex(DownloadColumns.booknewchapter.name());
				int bookupdatetimeIndex = c
						.getColumnIndex(DownloadColumns.bookupdatetime.name());
				int viewpositionIndex = c.getColumnIndex(DownloadColumns.viewposition
						.name());
				int booksrcIndex = c.getColumnIndex(DownloadColumns.booksrc.name());
				int bookdownloadinfoIndex = c
						.getColumnIndex(DownloadColumns.bookdownloadinfo.name());
				int isReadIndex = c.getColumnIndex(DownloadColumns.is_read.name());
				int viewProgressIndex = c
						.getColumnIndex(DownloadColumns.viewprogress.name());
				int bookauthorIndex = c
						.getColumnIndex(DownloadColumns.bookauthor.name());
				int bookneednewIndex = c
						.getColumnIndex(DownloadColumns.bookneednew.name());
				int bookcurrentchapterIndex = c
						.getColumnIndex(DownloadColumns.bookcurrentchapter
								.name());
				int bookreadtimeIndex = c
						.getColumnIndex(DownloadColumns.bookreadtime.name());
				int bookaccesstimeIndex = c
						.getColumnIndex(DownloadColumns.bookaccesstime.name());
				int lastcidIndex = c
						.getColumnIndex(DownloadColumns.lastcid.name());
				int lastchapterIndex = c
						.getColumnIndex(DownloadColumns.lastchapter.name());
				int attachmentIndex = c
						.getColumnIndex(DownloadColumns.attachment.name());
				int bookfreeIndex = c
						.getColumnIndex(DownloadColumns.bookfree.name());
				int txtidIndex = c
						.getColumnIndex(DownloadColumns.txtid.name());
				int autobuyIndex = c
						.getColumnIndex(DownloadColumns.autobuy.name());
				int uidIndex = c
						.getColumnIndex(DownloadColumns.uid.name());
				int operatestatusIndex = c
						.getColumnIndex(DownloadColumns.operatestatus.name());
				int operatetimeIndex = c
						.getColumnIndex(DownloadColumns.operatetime.name());
				int currentcidIndex = c
						.getColumnIndex(DownloadColumns.currentcid.name());
				int chapterprogressIndex = c
						.getColumnIndex(DownloadColumns.chapterprogress.name());
				int contenttypeIndex = c
						.getColumnIndex(DownloadColumns.contenttype.name());
				int downloadIdIndex = c
						.getColumnIndex(DownloadColumns.download_id.name());
				int remarkIndex = c
						.getColumnIndex("extra1");

				// Only the first row is read; further rows with the same gid are ignored.
				c.moveToFirst();
				downloadInfo = new DownloadInfo();
				downloadInfo.gid = c.getLong(gidIndex);
				downloadInfo.booktype = c.getInt(booktypeIndex);
				downloadInfo.bookName = c.getString(booknameIndex);
				downloadInfo.bookNeedNewTime = c.getInt(bookneednewtimeIndex);
				downloadInfo.bookNewChapter = c.getString(booknewchapterIndex);
				downloadInfo.bookCoverUrl = c.getString(bookcoverurlIndex);
				downloadInfo.bookUpdateTime = c.getLong(bookupdatetimeIndex);
				downloadInfo.novelSrc = c.getString(booksrcIndex);
				downloadInfo.viewPosition = c.getString(viewpositionIndex);
				// isRead is the opposite of is_read == 1, the same rule every reader in this class
				// uses.
				downloadInfo.isRead = !(c.getInt(isReadIndex) == 1);
				downloadInfo.viewProgress = c.getFloat(viewProgressIndex);
				downloadInfo.bookAuthor = c.getString(bookauthorIndex);
				downloadInfo.bookNeedNew = c.getInt(bookneednewIndex);
				downloadInfo.currentChapter = c
						.getString(bookcurrentchapterIndex);
				downloadInfo.bookReadTime = c.getLong(bookreadtimeIndex);
				downloadInfo.bookAccessTime = c.getLong(bookaccesstimeIndex);
				downloadInfo.downloadInfo = c.getString(bookdownloadinfoIndex);
				downloadInfo.lastCid = c.getString(lastcidIndex);
				downloadInfo.lastChapter = c.getString(lastchapterIndex);

				downloadInfo.attachment = c.getString(attachmentIndex);
				downloadInfo.bookFree = c.getString(bookfreeIndex);
				downloadInfo.txtId = c.getString(txtidIndex);
				// autobuy is read into downloadUrl, the reverse of what insertNovel and
				// toContentValues write.
				downloadInfo.downloadUrl = c.getString(autobuyIndex);
				downloadInfo.uid = c.getString(uidIndex);
				
				downloadInfo.operateStatus = c.getString(operatestatusIndex);
				downloadInfo.operateTime = c.getLong(operatetimeIndex);
				downloadInfo.currentCid = c.getString(currentcidIndex);
				downloadInfo.chapterProgress = c
						.getFloat(chapterprogressIndex);
				downloadInfo.contentType = c.getInt(contenttypeIndex);
				
				downloadInfo.downloadId = c.getLong(downloadIdIndex);
				// The remark comes from the extra1 column, which insertNovel and toContentValues
				// fill.
				downloadInfo.remark = c.getString(remarkIndex);
			}
		} catch (Exception e) {
			if (AppEnvironment.isDebug) {
				e.printStackTrace();
			}
		} finally {
			CursorUtils.closeCursor(c);
		}
		return downloadInfo;
	}

	/**
	 * Returns the first current-user row for the gid whose booktype is 0, or 1 with a download_id
	 * of 0 or more. Rows written by insertNovel with download_id -1 do not match.
	 */
	public BookRecord loadDownloadRecord(long gid) {
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getReadableDatabase();
			db.beginTransaction();
			StringBuilder builder = new StringBuilder();
			builder.append("select * from searchboxdownload");
			builder.append(" where ");
			builder.append(DownloadColumns.gid.name());
			// The clause reads "gid = ? and (booktype =0 or (booktype = 1 and download_id >= 0))"
			// followed by the uid condition. The parentheses keep the OR from escaping the gid
			// test.
			builder.append(" = ? and (");
			builder.append(DownloadColumns.booktype.name());
			builder.append(" =");
			builder.append(0);
			builder.append(" or (");
			builder.append(DownloadColumns.booktype.name());
			builder.append(" = ");
			builder.append(1);
			builder.append(" and ");
			builder.append(DownloadColumns.download_id.name());
			builder.append(" >= 0))");
			builder.append(uidSelectionWithAnd());
			cursor = db.rawQuery(builder.toString(), new String[] { String
					.valueOf(gid) });
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}

		// The record is created before reading, so the method always returns a BookRecord, left at
		// its defaults when no row is found or reading fails.
		BookRecord record = new BookRecord();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				int gidIndex = cursor.getColumnIndex(DownloadColumns.gid.name());
				int booktypeIndex = cursor.getColumnIndex(DownloadColumns.booktype
						.name());
				int bookcoverurlIndex = cursor
						.getColumnIndex(DownloadColumns.bookcoverurl.name());
				int booknameIndex = cursor.getColumnIndex(DownloadColumns.bookname
						.name());
				int bookneednewtimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookneednewtime.name());
				int booknewchapterIndex = cursor
						.getColumnIndex(DownloadColumns.booknewchapter.name());
				int bookupdatetimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookupdatetime.name());
				int viewpositionIndex = cursor
						.getColumnIndex(DownloadColumns.viewposition.name());
				int isReadIndex = cursor
						.getColumnIndex(DownloadColumns.is_read.name());
				int viewProgressIndex = cursor
						.getColumnIndex(DownloadColumns.viewprogress.name());
				int bookauthorIndex = cursor
						.getColumnIndex(DownloadColumns.bookauthor.name());
				int bookreadtimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookreadtime.name());
				int bookaccesstimeIndex = cursor
						.getColumnIndex(DownloadColumns.bookaccesstime.name());
				int lastcidIndex = cursor
						.getColumnIndex(DownloadColumns.lastcid.name());
				int lastchapterIndex = cursor
						.getColumnIndex(DownloadColumns.lastchapter.name());
				int downloaoIdIndex = cursor
						.getColumnIndex(DownloadColumns.download_id.name());
				int attachmentIndex = cursor
						.getColumnIndex(DownloadColumns.attachment.name());
				int bookfreeIndex = cursor
						.getColumnIndex(DownloadColumns.bookfree.name());
				int txtidIndex = cursor.getColumnIndex(DownloadColumns.txtid
						.name());
				int uidIndex = cursor.getColumnIndex(DownloadColumns.uid.name());
				int operatestatusIndex = cursor
						.getColumnIndex(DownloadColumns.operatestatus.name());
				int operatetimeIndex = cursor
						.getColumnIndex(DownloadColumns.operatetime.name());
				int currentcidIndex = cursor
						.getColumnIndex(DownloadColumns.currentcid.name());
				int chapterprogressIndex = cursor
						.getColumnIndex(DownloadColumns.chapterprogress.name());
				cursor.moveToFirst();
				record.gid = cursor.getLong(gidIndex);
				record.booktype = cursor
						.getInt(booktypeIndex);
				record.bookCoverUrl = cursor
						.getString(bookcoverurlIndex);
				record.bookName = cursor
						.getString(booknameIndex);
				record.bookNeedNewTime = cursor
						.getInt(bookneednewtimeIndex);
				record.bookNewChapter = cursor
						.getString(booknewchapterIndex);
				record.bookUpdateTime = cursor
						.getLong(bookupdatetimeIndex);
				record.viewPosition = cursor
						.getString(viewpositionIndex);
				record.isRead = !(cursor.getInt(isReadIndex) == 1);
				record.viewProgress = cursor
						.getFloat(viewProgressIndex);
				record.bookAuthor = cursor
						.getString(bookauthorIndex);
				record.bookReadTime = cursor
						.getLong(bookreadtimeIndex);
				record.bookAccessTime = cursor
						.getLong(bookaccesstimeIndex);
				record.lastCid = cursor.getString(lastcidIndex);
				record.lastChapter = cursor
						.getString(lastchapterIndex);
				record.downloadId = cursor.getLong(downloaoIdIndex);
				record.attachment = cursor.getString(attachmentIndex);
				record.bookFree = cursor.getString(bookfreeIndex);
				record.txtId = cursor.getString(txtidIndex);
				record.uid = cursor.getString(uidIndex);
				record.operateStatus = cursor.getString(operatestatusIndex);
				record.operateTime = cursor.getLong(operatetimeIndex);
				record.currentCid = cursor.getString(currentcidIndex);
				record.chapterProgress = cursor
						.getFloat(chapterprogressIndex);
			}
		} catch (Exception e) {
			if (AppEnvironment.isDebug) {
				e.printStackTrace();
			}
		} finally {
			CursorUtils.closeCursor(cursor);
		}
		return record;
	}

	/**
	 * Queues SearchBoxDownloadInsert only when no current-user row with this txtid has booktype 4
	 * or 5.
	 */
	public void addIfMissing(OnlineBookInfo onlineBookInfo) {
	    this.dirty = true;
	    String Txtid = onlineBookInfo.txtId;
	    Cursor cursor = null;
	    SQLiteDatabase sqliteDatabase = null;
	    try {
	        sqliteDatabase = dbHelper.getReadableDatabase();
	        sqliteDatabase.beginTransaction();
	        // String.valueOf on a null txtId yields "null", so a missing txtId is looked up as
	        // that text.
	        cursor = sqliteDatabase.rawQuery("select * from searchboxdownload where " 
	                + BookColumn.txtid.name() + " = ? and " + BookColumn.booktype.name() 
	                + " in (" + 4 + "," + 5 + ")" + uidSelectionWithAnd(), 
	                new String[] { String.valueOf(Txtid) });
	        sqliteDatabase.setTransactionSuccessful();
	    } catch (SQLException e) {
	        e.printStackTrace();
	    } finally {
	        if (sqliteDatabase != null) {
	            sqliteDatabase.endTransaction();
	        }
	    }
	    try {
	        // A failed query leaves cursor null, which counts as no row, so the insert is still
	        // queued.
	        if (cursor == null || cursor.getCount() == 0) {
	            this.runTask(new SearchBoxDownloadInsert(SearchBoxDownloadDao.getInstance(), onlineBookInfo), null);
	        }
	    } finally {
	        CursorUtils.closeCursor(cursor);
	    }
	}

	/**
	 * Returns up to limit current-user rows with booktype 1 and a negative download_id, most
	 * recently read first.
	 */
	public ArrayList<OnlineBookInfo> getRecentDownloads(int limit) {
	    ArrayList<OnlineBookInfo> downloadItems = new ArrayList<OnlineBookInfo>();
	    Cursor cursor = null;
	    SQLiteDatabase sqliteDatabase = null;
	    try {
	        sqliteDatabase = dbHelper.getReadableDatabase();
	        StringBuilder allseach = new StringBuilder();
	        allseach.append(BookColumn.gid.name() + ",")
	                .append(BookColumn.bookcoverurl.name() + ",")
	                .append(BookColumn.bookname.name() + ",")
	                .append(BookColumn.booknewchapter.name() + ",")
	                .append(BookColumn.bookupdatetime.name() + ",")
	                .append(BookColumn.viewposition.name() + ",")
	                .append(BookColumn.booksrc.name() + ",")
	                .append(BookColumn.bookreadtime.name() + ",")
	                .append(BookColumn.bookaccesstime.name() + ",")
	                .append(BookColumn.bookneednew.name() + ",")
	                .append(BookColumn.booktype.name() + ",")
	                .append(BookColumn.contenttype.name() + ",")
	                .append(BookColumn.download_id.name() + ",")
	                .append(BookColumn.bookcurrentchapter.name() + ",")
	                .append(BookColumn.operatetime.name() + ",")
	                .append(BookColumn.currentcid.name() + ",")
	                .append(BookColumn.viewprogress.name() + ",")
	                .append(BookColumn.bookauthor.name() + ",")
	                .append("extra1");
	        sqliteDatabase.beginTransaction();

	        // The limit is appended as a number: 5 gives "desc limit 5", 0 gives no rows, and
	        // SQLite treats a negative limit as no upper bound.
	        cursor = sqliteDatabase.rawQuery(
	                "select " + allseach.toString() + " from " + "searchboxdownload" + " where "
	                        + BookColumn.booktype.name() + " = ?" + " and "
	                        + BookColumn.download_id.name() + " < 0" + uidSelectionWithAnd()
	                        + " order by " + BookColumn.bookreadtime.name() + " desc limit "
	                        + limit, new String[] { String.valueOf(1) });

	        sqliteDatabase.setTransactionSuccessful();
	    } catch (SQLException e) {
	        e.printStackTrace();
	    } finally {
	        if (sqliteDatabase != null) {
	            sqliteDatabase.endTransaction();
	        }
	    }
	    try {
	        if (cursor != null && cursor.getCount() > 0) {
	            int gidIndex = cursor.getColumnIndex(BookColumn.gid.name());
	            int booklogourlIndex = cursor
	                    .getColumnIndex(BookColumn.bookcoverurl.name());
	            int booknameIndex = cursor.getColumnIndex(BookColumn.bookname.name());
	            int newestChapterNameIndex = cursor
	                    .getColumnIndex(BookColumn.booknewchapter.name());
	            int lastUpdateTimeIndex = cursor
	                    .getColumnIndex(BookColumn.bookupdatetime.name());
	            int postionIndex = cursor.getColumnIndex(BookColumn.viewposition.name());
	            int booksrcIndex = cursor.getColumnIndex(BookColumn.booksrc.name());
	            int readtimeIndex = cursor.getColumnIndex(BookColumn.bookreadtime.name());
	            int accesstimeIndex = cursor
	                    .getColumnIndex(BookColumn.bookaccesstime.name());
	            int neednewIndex = cursor.getColumnIndex(BookColumn.bookneednew.name());
	            int booktypetypeIndex = cursor.getColumnIndex(BookColumn.booktype.name());
	            int contenttypeIndex = cursor.getColumnIndex(BookColumn.contenttype.name());
	            int download_idIndex = cursor.getColumnIndex(BookColumn.download_id.name());
	            int newestcidIndex = cursor.getColumnIndex(BookColumn.bookcurrentchapter
	                    .name());
	            int operatetimeIndex = cursor.getColumnIndex(BookColumn.operatetime.name());
	            int currentcidIndex = cursor.getColumnIndex(BookColumn.currentcid.name());
	            int viewprogressIndex = cursor.getColumnIndex(BookColumn.viewprogress.name());
	            int bookauthorIndex = cursor.getColumnIndex(BookColumn.bookauthor.name());
	            int extra1Index = cursor.getColumnIndex("extra1");
	            cursor.moveToFirst();
	            do {
	                long gid = cursor.getLong(gidIndex);
	                String booklogourl = cursor.getString(booklogourlIndex);
	                String bookname = cursor.getString(booknameIndex);
	                String newestnewname = cursor.getString(newestChapterNameIndex);
	                long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
	                String currentchapter = cursor.getString(postionIndex);
	                String booksrc = cursor.getString(booksrcIndex);
	                long readtime = cursor.getLong(readtimeIndex);
	                long accesstime = cursor.getLong(accesstimeIndex);
	                int neednew = cursor.getInt(neednewIndex);
	                int booktype = cursor.getInt(booktypetypeIndex);
	                int contenttype = cursor.getInt(contenttypeIndex);
	                long download_id = cursor.getLong(download_idIndex);
	                String newestcid = cursor.getString(newestcidIndex);
	                long operatetime = cursor.getLong(operatetimeIndex);
	                String currentcid = cursor.getString(currentcidIndex);
	                float viewprogress = cursor.getFloat(viewprogressIndex);
	                String author = cursor.getString(bookauthorIndex);
	                String currentcidindex = cursor.getString(extra1Index);
	                // The 19 constructor arguments are positional. The viewposition column goes in
	                // through the local named currentchapter, bookcurrentchapter through newestcid
	                // and extra1 through currentcidindex, so the order here must follow the
	                // constructor.
	                OnlineBookInfo book = new OnlineBookInfo(gid, booklogourl, bookname,
	                        newestnewname, lastUpdateTime, currentchapter, booksrc,
	                        readtime, accesstime, neednew, booktype, contenttype,
	                        download_id, newestcid, operatetime, currentcid, viewprogress,
	                        author, currentcidindex);
	                downloadItems.add(book);
	            } while (cursor.moveToNext());
	        }
	    } catch (Exception e) {
	        if (AppEnvironment.isDebug) {
	            e.printStackTrace();
	        }
	    } finally {
	        CursorUtils.closeCursor(cursor);
	    }
	    return downloadItems;
	}
	
	/**
	 * The object lock covers only the lookup and the queuing; the insert or update itself runs
	 * later on the executor.
	 */
	public synchronized void addOrUpdate(OnlineBookInfo download, boolean async, final boolean notify) {
        dirty = true;
        // Callers (the shelf tab, NovelBookShelfManager) name the book's gid in id, its cover in
        // url and its name in novelName; insertNovel reads gid, coverUrl and bookName.
        if (download.gid <= 0) {
            download.gid = download.id;
        }
        // A cover or name left empty is taken from url or novelName. An empty coverUrl with url
        // "c.jpg" becomes "c.jpg". The changes are made on the caller's own object.
        download.coverUrl = TextUtils.isEmpty(download.coverUrl) ? download.url : download.coverUrl;
        download.bookName = TextUtils.isEmpty(download.bookName) ? download.novelName : download.bookName;
        // The lookup runs on the caller's thread, with booktype 1 or 2 and the current user.
        Cursor cursor = queryByGidAndType(download.gid);
        try {
            final DownloadCompletionTask completion = new DownloadCompletionTask(this,download, notify);
            // An existing row means UpdateDownloadTask with 1 as its third argument; otherwise
            // InsertDownloadTask with notify. Either way DownloadCompletionTask is the callback.
            if (cursor != null && cursor.getCount() != 0) {
                dirty = true;
                this.runTask(new UpdateDownloadTask(this,download, 1), completion);
            } else {
                this.runTask(new InsertDownloadTask(this,download, notify), completion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * Same columns and filter as getRecentDownloads, without the order or the limit, so rows come
     * back in whatever order SQLite returns them.
     */
    public ArrayList<OnlineBookInfo> getAllDownloads2() {
        ArrayList<OnlineBookInfo> downloadItems = new ArrayList<OnlineBookInfo>();
        Cursor cursor = null;
        SQLiteDatabase sqliteDatabase = null;
        try {
            sqliteDatabase = dbHelper.getReadableDatabase();
            StringBuilder allseach = new StringBuilder();
            allseach.append(BookColumn.gid.name() + ",")
                    .append(BookColumn.bookcoverurl.name() + ",")
                    .append(BookColumn.bookname.name() + ",")
                    .append(BookColumn.booknewchapter.name() + ",")
                    .append(BookColumn.bookupdatetime.name() + ",")
                    .append(BookColumn.viewposition.name() + ",")
                    .append(BookColumn.booksrc.name() + ",")
                    .append(BookColumn.bookreadtime.name() + ",")
                    .append(BookColumn.bookaccesstime.name() + ",")
                    .append(BookColumn.bookneednew.name() + ",")
                    .append(BookColumn.booktype.name() + ",")
                    .append(BookColumn.contenttype.name() + ",")
                    .append(BookColumn.download_id.name() + ",")
                    .append(BookColumn.bookcurrentchapter.name() + ",")
                    .append(BookColumn.operatetime.name() + ",")
                    .append(BookColumn.currentcid.name() + ",")
                    .append(BookColumn.viewprogress.name() + ",")
                    .append(BookColumn.bookauthor.name() + ",")
                    .append("extra1");
            sqliteDatabase.beginTransaction();

            // The booktype placeholder is bound to "1"; download_id < 0 and the uid condition are
            // written into the text.
            cursor = sqliteDatabase.rawQuery(
                    "select " + allseach.toString() + " from " + "searchboxdownload" + " where "
                            + BookColumn.booktype.name() + " = ?" + " and "
                            + BookColumn.download_id.name() + " < 0" + uidSelectionWithAnd(),
                    new String[] { String.valueOf(1) });

            sqliteDatabase.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (sqliteDatabase != null) {
                sqliteDatabase.endTransaction();
            }
        }
        try {
            if (cursor != null && cursor.getCount() > 0) {
                int gidIndex = cursor.getColumnIndex(BookColumn.gid.name());
                int booklogourlIndex = cursor.getColumnIndex(BookColumn.bookcoverurl
                        .name());
                int booknameIndex = cursor.getColumnIndex(BookColumn.bookname.name());
                int newestChapterNameIndex = cursor
                        .getColumnIndex(BookColumn.booknewchapter.name());
                int lastUpdateTimeIndex = cursor
                        .getColumnIndex(BookColumn.bookupdatetime.name());
                int postionIndex = cursor.getColumnIndex(BookColumn.viewposition.name());
                int booksrcIndex = cursor.getColumnIndex(BookColumn.booksrc.name());
                int readtimeIndex = cursor.getColumnIndex(BookColumn.bookreadtime.name());
                int accesstimeIndex = cursor.getColumnIndex(BookColumn.bookaccesstime
                        .name());
                int neednewIndex = cursor.getColumnIndex(BookColumn.bookneednew.name());
                int booktypetypeIndex = cursor.getColumnIndex(BookColumn.booktype.name());
                int contenttypeIndex = cursor.getColumnIndex(BookColumn.contenttype
                        .name());
                int download_idIndex = cursor.getColumnIndex(BookColumn.download_id
                        .name());
                int newestcidIndex = cursor.getColumnIndex(BookColumn.bookcurrentchapter
                        .name());
                int operatetimeIndex = cursor.getColumnIndex(BookColumn.operatetime
                        .name());
                int currentcidIndex = cursor.getColumnIndex(BookColumn.currentcid.name());
                int viewprogressIndex = cursor.getColumnIndex(BookColumn.viewprogress
                        .name());
                int bookauthorIndex = cursor.getColumnIndex(BookColumn.bookauthor.name());
                int extra1Index = cursor.getColumnIndex("extra1");
                cursor.moveToFirst();
                do {
                    long gid = cursor.getLong(gidIndex);
                    String booklogourl = cursor.getString(booklogourlIndex);
                    String bookname = cursor.getString(booknameIndex);
                    String newestnewname = cursor.getString(newestChapterNameIndex);
                    long lastUpdateTime = cursor.getLong(lastUpdateTimeIndex);
                    String currentchapter = cursor.getString(postionIndex);
                    String booksrc = cursor.getString(booksrcIndex);
                    long readtime = cursor.getLong(readtimeIndex);
                    long accesstime = cursor.getLong(accesstimeIndex);
                    int neednew = cursor.getInt(neednewIndex);
                    int booktype = cursor.getInt(booktypetypeIndex);
                    int contenttype = cursor.getInt(contenttypeIndex);
                    long download_id = cursor.getLong(download_idIndex);
                    String newestcid = cursor.getString(newestcidIndex);
                    long operatetime = cursor.getLong(operatetimeIndex);
                    String currentcid = cursor.getString(currentcidIndex);
                    float viewprogress = cursor.getFloat(viewprogressIndex);
                    String author = cursor.getString(bookauthorIndex);
                    String currentcidindex = cursor.getString(extra1Index);
                    OnlineBookInfo book = new OnlineBookInfo(gid, booklogourl, bookname,
                            newestnewname, lastUpdateTime, currentchapter, booksrc,
                            readtime, accesstime, neednew, booktype, contenttype,
                            download_id, newestcid, operatetime, currentcid, viewprogress,
                            author, currentcidindex);
                    // The shelf (NovelShelfManager.buildOnlineItem) reads the gid in id, the cover
                    // in url and the read time it sorts by in readTime.
                    book.id = gid;
                    book.url = booklogourl;
                    book.readTime = readtime;
                    downloadItems.add(book);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (AppEnvironment.isDebug) {
            e.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return downloadItems;
    }
		
	/**
	 * Takes the row's current copy and marks that copy "del" with the current time.
	 */
	public void markDeleted(long gid, boolean notify, boolean removeSource) {
		dirty = true;
		DownloadInfo download = getDownloadItem(gid, false);
		if (download != null) {
			download.operateStatus = "del";
			// Only the in-memory copy changes here; the stored row is changed only by the queued
			// DeleteDownloadTask.
			download.operateTime = System.currentTimeMillis();
		}
		// DeleteCallback gets null when there is no booktype 1 or 2 row of the current user for
		// the gid.
		DeleteCallback callback = new DeleteCallback(this, notify, download);
		// removeSource goes to the task unchanged.
		runTask(new DeleteDownloadTask(this, gid, removeSource), callback);
	}

    /**
     * Add download records to the database
     *
     * @param downloadInfoId id of the downloaded item
     * @param txtId          text id
     */
    public void addDownloadRecord(long downloadInfoId, String uid, String txtId, int resType) {
        dirty = true;
        final Context ctx = AppEnvironment.getContext();
        // The text updateAccountStatus returns is stored as downloadUrl on a new DownloadInfo that
        // carries only id, type and that text.
        String uidLocal = NovelUtility.updateAccountStatus(ctx, uid, txtId);
        final DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.id = downloadInfoId;
        downloadInfo.type = resType;
        downloadInfo.downloadUrl = uidLocal;
        saveAsync(downloadInfo);
        // Only a txtId of exactly "0" clears the account guide flag for this id. That happens
        // after the save is queued, not after it lands.
        if (TextUtils.equals("0", txtId)) {
            NovelUtility.setAccountGuideShown(ctx, String.valueOf(downloadInfoId), false);
        }
    }

    /**
     * Reads every current-user row into a map by id, marks the requested ones "del" with the
     * current time and hands them to ListCheckTask, while BatchDeleteTask gets the full id list.
     * Null or empty ids return after dirty is raised.
     */
    public void removeSelected(List<Long> ids, boolean isUnderAccount, boolean isItemDelete) {
        dirty = true;
        if (ids == null || ids.size() == 0) {
            return;
        }

        final List operateList = new ArrayList<>();

        String[] array = new String[0];

        Map<Long, DownloadInfo> remoteRowMap = new HashMap<>();

        // An empty selection makes queryWithWhere use the bare uid condition, and the empty
        // argument array binds nothing.
        Cursor cursor = queryWithWhere(null, array);
        try {
            // rows are only read when there is at least one download book
            if (cursor != null && cursor.getCount() > 0) {
                int bookIdColumn = cursor.getColumnIndex(DownloadColumns.gid.name());
                int bookTypeColumn = cursor.getColumnIndex(DownloadColumns.booktype.name());
                int bookCoverUrlColumn = cursor.getColumnIndex(DownloadColumns.bookcoverurl.name());
                int bookNameColumn = cursor.getColumnIndex(DownloadColumns.bookname.name());
                int bookNeedNewTimeColumn = cursor.getColumnIndex(DownloadColumns.bookneednewtime.name());
                int bookNewChapterColumn = cursor.getColumnIndex(DownloadColumns.booknewchapter.name());
                int bookUpdateTimeColumn = cursor.getColumnIndex(DownloadColumns.bookupdatetime.name());
                int viewPositionColumn = cursor.getColumnIndex(DownloadColumns.viewposition.name());
                int viewSourceColumn = cursor.getColumnIndex(DownloadColumns.booksrc.name());
                int downloadInfoColumn = cursor.getColumnIndex(DownloadColumns.bookdownloadinfo.name());
                int isReadColumn = cursor.getColumnIndex(DownloadColumns.is_read.name());
                int viewProgressColumn = cursor.getColumnIndex(DownloadColumns.viewprogress.name());
                int bookAuthorColumn = cursor.getColumnIndex(DownloadColumns.bookauthor.name());
                int bookNeedNewColumn = cursor.getColumnIndex(DownloadColumns.bookneednew.name());
                int bookCurrentChapterColumn = cursor.getColumnIndex(DownloadColumns.bookcurrentchapter.name());
                int bookReadTimeColumn = cursor.getColumnIndex(DownloadColumns.bookreadtime.name());
                int bookAccessTimeColumn = cursor.getColumnIndex(DownloadColumns.bookaccesstime.name());
                int bookLastCidColumn = cursor.getColumnIndex(DownloadColumns.lastcid.name());
                int bookLastChapterColumn = cursor.getColumnIndex(DownloadColumns.lastchapter.name());
                int downloadAttachmentColumn = cursor.getColumnIndex(DownloadColumns.attachment.name());
                int bookTxtidColumn = cursor.getColumnIndex(DownloadColumns.bookfree.name());
                int downloadTxtidColumn = cursor.getColumnIndex(DownloadColumns.txtid.name());
                int downloadUidColumn = cursor.getColumnIndex(DownloadColumns.uid.name());
                int downloadOperateStatusColumn = cursor.getColumnIndex(DownloadColumns.operatestatus.name());
                int downloadOperateTimeColumn = cursor.getColumnIndex(DownloadColumns.operatetime.name());
                int downloadCurrentCidColumn = cursor.getColumnIndex(DownloadColumns.currentcid.name());
                int downloadChapterProgressColumn = cursor.getColumnIndex(DownloadColumns.chapterprogress.name());

                cursor.moveToFirst();
                do {
                    long id;
                    DownloadInfo downloadInfo = null;
                    int resType = cursor.getInt(bookTypeColumn);
                    // Booktype 0 rows become BookRecord, without booksrc or bookcurrentchapter;
                    // other types become DownloadInfo with both. The locals are positional
                    // constructor inputs, and some carry a different column than their names
                    // suggest.
                    if (resType == 0) {

                        id = cursor.getLong(bookIdColumn);
                        String bookName = cursor.getString(bookNameColumn);
                        long bookNeedUpdate = cursor.getInt(bookNeedNewTimeColumn);
                        String bookNewestChapter = cursor.getString(bookNewChapterColumn);
                        String bookUrl = cursor.getString(bookCoverUrlColumn);
                        long bookUpdateTime = cursor.getLong(bookUpdateTimeColumn);
                        String viewPosition = cursor.getString(viewPositionColumn);
                        // isRead is the opposite of is_read == 1, as elsewhere.
                        boolean isRead = cursor.getInt(isReadColumn) != 1;
                        Float viewProgress = cursor.getFloat(viewProgressColumn);
                        String author = cursor.getString(bookAuthorColumn);
                        int eedNew = cursor.getInt(bookNeedNewColumn);
                        long readTime = cursor.getLong(bookReadTimeColumn);
                        long accessTime = cursor.getLong(bookAccessTimeColumn);
                        String downloadInfoStr = cursor.getString(downloadInfoColumn);
                        String lastCid = cursor.getString(bookLastCidColumn);
                        String lastChapterId = cursor.getString(bookLastChapterColumn);
                        String attachment = cursor.getString(downloadAttachmentColumn);
                        String cid = cursor.getString(bookTxtidColumn);
                        String sourceUrl = cursor.getString(downloadTxtidColumn);
                        String coverUrl = cursor.getString(downloadUidColumn);
                        String operateStatus = cursor.getString(downloadOperateStatusColumn);
                        long operateTime = cursor.getLong(downloadOperateTimeColumn);
                        String downloadCurrentCid = cursor.getString(downloadCurrentCidColumn);
                        float downloadChapterProgress = cursor.getFloat(downloadChapterProgressColumn);
                        downloadInfo = new BookRecord(id, resType, bookName, bookNeedUpdate, bookNewestChapter, bookUrl,
                                bookUpdateTime, viewPosition, isRead, viewProgress,
                                author, eedNew, readTime, accessTime, downloadInfoStr,
                                lastCid, lastChapterId, attachment, cid, sourceUrl,
                                coverUrl, operateStatus, operateTime, downloadCurrentCid,
                                downloadChapterProgress);
                    } else {
                        id = cursor.getLong(bookIdColumn);
                        String bookName = cursor.getString(bookNameColumn);
                        long bookNeedUpdate = cursor.getInt(bookNeedNewTimeColumn);
                        String bookNewestChapter = cursor.getString(bookNewChapterColumn);
                        String bookUrl = cursor.getString(bookCoverUrlColumn);
                        long bookUpdateTime = cursor.getLong(bookUpdateTimeColumn);
                        String downLoadSource = cursor.getString(viewSourceColumn);
                        String viewPosition = cursor.getString(viewPositionColumn);
                        boolean isRead = cursor.getInt(isReadColumn) != 1;
                        Float viewProgress = cursor.getFloat(viewProgressColumn);
                        String author = cursor.getString(bookAuthorColumn);
                        int eedNew = cursor.getInt(bookNeedNewColumn);
                        String currentChapter = cursor.getString(bookCurrentChapterColumn);
                        long readTime = cursor.getLong(bookReadTimeColumn);
                        long accessTime = cursor.getLong(bookAccessTimeColumn);
                        String downloadInfoStr = cursor.getString(downloadInfoColumn);
                        String lastCid = cursor.getString(bookLastCidColumn);
                        String lastChapterId = cursor.getString(bookLastChapterColumn);
                        String attachment = cursor.getString(downloadAttachmentColumn);
                        String cid = cursor.getString(bookTxtidColumn);
                        String sourceUrl = cursor.getString(downloadTxtidColumn);
                        String coverUrl = cursor.getString(downloadUidColumn);
                        String operateStatus = cursor.getString(downloadOperateStatusColumn);
                        long operateTime = cursor.getLong(downloadOperateTimeColumn);
                        String downloadCurrentCid = cursor.getString(downloadCurrentCidColumn);
                        float downloadChapterProgress = cursor.getFloat(downloadChapterProgressColumn);
                        downloadInfo = new DownloadInfo(id, resType, bookName, bookNeedUpdate, bookNewestChapter,
                                bookUrl, bookUpdateTime, downLoadSource, viewPosition, isRead,
                                viewProgress, author, eedNew, currentChapter, readTime,
                                accessTime, downloadInfoStr,
                                lastCid, lastChapterId, attachment, cid, sourceUrl,
                                coverUrl, operateStatus, operateTime, downloadCurrentCid,
                                downloadChapterProgress);
                    }
                    // A later row with the same id replaces the earlier one in the map.
                    remoteRowMap.put(downloadInfo.id, downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            if (AppEnvironment.isDebug) {
                ex.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }

        // An id given twice finds the same object twice, so it is stamped again and added to the
        // list a second time. Ids with no row are left out of the list but still reach
        // BatchDeleteTask.
        for (Long id : ids) {
            DownloadInfo remoteBookInfo = remoteRowMap.get(id);
            if (remoteBookInfo != null) {
                remoteBookInfo.operateStatus = "del";
                remoteBookInfo.operateTime = System.currentTimeMillis();
                operateList.add(remoteBookInfo);
            }
        }

        // The stamped copies live only in operateList. Writing them is left to the callback and
        // the task.
        ListCheckTask callback = new ListCheckTask(this, isUnderAccount, operateList);
        BatchDeleteTask task = new BatchDeleteTask(this, ids, isItemDelete);
        runTask(task, callback);
    }

    /**
     * Returns the current user's booktype 0 or 1 rows for the gid as OnlineBookInfo objects.
     */
    public ArrayList<OnlineBookInfo> getDownloadsByGid(long downloadInfoId) {
        ArrayList<OnlineBookInfo> ret = new ArrayList<OnlineBookInfo>();

        Cursor cursor = null;
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            db.beginTransaction();

            String sql;
            StringBuilder sb = new StringBuilder();
            // uidSelectionWithAnd() is appended right after "= ?", so it must be empty or begin with a
            // space.
            sql = sb.append("select * from searchboxdownload where ")
                    .append(DownloadColumns.booktype.name()).append(" in ( ").append(0)
                    .append(",").append(1)
                    .append(") AND ")
                    .append(DownloadColumns.gid.name()).append(" = ?")
                    .append(uidSelectionWithAnd()).toString();

            // The gid is the only bound argument; the booktype list and the uid condition are in
            // the text.
            cursor = db.rawQuery(sql, new String[]{String.valueOf(downloadInfoId)});
            db.setTransactionSuccessful();
        } catch (SQLException ex) {
            ex.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
        }

        try {
            if (cursor != null && cursor.getCount() > 0) {
                final int downloadIdColumn = cursor.getColumnIndex(DownloadColumns.gid.name());
                final int downloadTypeColumn = cursor.getColumnIndex(DownloadColumns.booktype.name());
                final int downloadCoverUrlColumn = cursor.getColumnIndex(DownloadColumns.bookcoverurl.name());
                final int downloadNameColumn = cursor.getColumnIndex(DownloadColumns.bookname.name());
                final int downloadNeedNewTimeColumn = cursor.getColumnIndex(DownloadColumns.bookneednewtime.name());
                final int downloadNewChapterColumn = cursor.getColumnIndex(DownloadColumns.booknewchapter.name());
                final int downloadUpdateTimeColumn = cursor.getColumnIndex(DownloadColumns.bookupdatetime.name());
                final int downloadViewPositionColumn = cursor.getColumnIndex(DownloadColumns.viewposition.name());
                final int downloadViewSourceColumn = cursor.getColumnIndex(DownloadColumns.booksrc.name());
                final int downloadDownloadInfoColumn = cursor.getColumnIndex(DownloadColumns.bookdownloadinfo.name());
                final int downloadIsReadColumn = cursor.getColumnIndex(DownloadColumns.is_read.name());
                final int downloadViewProgressColumn = cursor.getColumnIndex(DownloadColumns.viewprogress.name());
                final int downloadAuthorColumn = cursor.getColumnIndex(DownloadColumns.bookauthor.name());
                final int downloadNeedNewColumn = cursor.getColumnIndex(DownloadColumns.bookneednew.name());
                final int downloadCurrentChapterColumn = cursor.getColumnIndex(DownloadColumns.bookcurrentchapter.name());
                final int downloadReadTimeColumn = cursor.getColumnIndex(DownloadColumns.bookreadtime.name());
                final int downloadDownloadTimeColumn = cursor.getColumnIndex(DownloadColumns.bookaccesstime.name());
                final int downloadLastOfflinecidColumn = cursor.getColumnIndex(DownloadColumns.lastcid.name());
                final int downloadLastReadCidColumn = cursor.getColumnIndex(DownloadColumns.lastchapter.name());
                final int downloadAttachmentColumn = cursor.getColumnIndex(DownloadColumns.attachment.name());
                final int downloadItemIdColumn = cursor.getColumnIndex(DownloadColumns.bookfree.name());
                final int downloadTxtIdColumn = cursor.getColumnIndex(DownloadColumns.txtid.name());
                final int downloadUidColumn = cursor.getColumnIndex(DownloadColumns.uid.name());
                final int downloadOperateStatusColumn = cursor.getColumnIndex(DownloadColumns.operatestatus.name());
                final int downloadOperateTimeColumn = cursor.getColumnIndex(DownloadColumns.operatetime.name());
                final int downloadCurrentCidColumn = cursor.getColumnIndex(DownloadColumns.currentcid.name());
                final int downloadChapterProgressColumn = cursor.getColumnIndex(DownloadColumns.chapterprogress.name());

                cursor.moveToFirst();
                do {
                    OnlineBookInfo downloadInfo = new OnlineBookInfo();
                    downloadInfo.id = cursor.getLong(downloadIdColumn);
                    downloadInfo.type = cursor.getInt(downloadTypeColumn);
                    // The fields novelName, url, latestChapter, readPosition and downloadInfo are
                    // the ones toBookValues writes to bookname, bookcoverurl, booknewchapter,
                    // viewposition and bookdownloadinfo. novelUpdateTime gets bookneednewtime read
                    // as an int.
                    downloadInfo.novelName = cursor.getString(downloadNameColumn);
                    downloadInfo.novelUpdateTime = cursor.getInt(downloadNeedNewTimeColumn);
                    downloadInfo.latestChapter = cursor.getString(downloadNewChapterColumn);
                    downloadInfo.url = cursor.getString(downloadCoverUrlColumn);
                    downloadInfo.updateTime = cursor.getLong(downloadUpdateTimeColumn);
                    downloadInfo.novelSrc = cursor.getString(downloadViewSourceColumn);
                    downloadInfo.readPosition = cursor.getString(downloadViewPositionColumn);
                    downloadInfo.isRead = cursor.getInt(downloadIsReadColumn) != 1;
                    downloadInfo.viewProgress = cursor.getFloat(downloadViewProgressColumn);
                    downloadInfo.author = cursor.getString(downloadAuthorColumn);
                    downloadInfo.needNew = cursor.getInt(downloadNeedNewColumn);
                    downloadInfo.currentChapter = cursor.getString(downloadCurrentChapterColumn);
                    downloadInfo.readTime = cursor.getLong(downloadReadTimeColumn);
                    downloadInfo.accessTime = cursor.getLong(downloadDownloadTimeColumn);
                    downloadInfo.downloadInfo = cursor.getString(downloadDownloadInfoColumn);
                    downloadInfo.lastCid = cursor.getString(downloadLastOfflinecidColumn);
                    downloadInfo.lastOfflineChapter = cursor.getString(downloadLastReadCidColumn);
                    downloadInfo.attachment = cursor.getString(downloadAttachmentColumn);
                    // cid, sourceUrl and coverUrl receive the bookfree, txtid and uid columns.
                    downloadInfo.cid = cursor.getString(downloadItemIdColumn);
                    downloadInfo.sourceUrl = cursor.getString(downloadTxtIdColumn);
                    downloadInfo.coverUrl = cursor.getString(downloadUidColumn);
                    downloadInfo.operateStatus = cursor.getString(downloadOperateStatusColumn);
                    downloadInfo.operateTime = cursor.getLong(downloadOperateTimeColumn);
                    downloadInfo.currentCid = cursor.getString(downloadCurrentCidColumn);
                    downloadInfo.chapterProgress = cursor.getFloat(downloadChapterProgressColumn);
                    ret.add(downloadInfo);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            if (AppEnvironment.isDebug) {
                ex.printStackTrace();
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
        return ret;
    }

  /**
   * Provider columns for getFinishedDownloads, which looks each one up by name.
   */
  public static final String[] BOOK_PROJECTION = new String[] {
    "_id",
    "title",
    "mimetype",
    "total_bytes",
    "status",
    "current_bytes",
    "lastmod",
    "_data",
    "extra_info",
  };
  /**
   * No line in this class assigns it, so getSecondaryHelper returns null unless it is set from
   * outside.
   */
  public SQLiteOpenHelper fallbackHelper;

  /**
   * Converts each id to decimal text in the same order for bound arguments: {5, -1} gives {"5",
   * "-1"}. A null array throws NullPointerException.
   */
  public static String[] longsToStrings(long[] longs) {
    String[] strings = new String[longs.length];
    for (int i = 0; i < longs.length; ++i) {
      strings[i] = Long.toString(longs[i]);
    }
    return strings;
  }

  // Only fields that carry a value are written, so existing columns are kept on update.
  public final ContentValues toBookValues(DownloadInfo savedInfo) {
    // With every optional field empty, the values hold only uid.
    ContentValues contentvalues = new ContentValues();
    if (!TextUtils.isEmpty(savedInfo.author)) {
      contentvalues.put(BookColumn.bookauthor.name(),
          savedInfo.author);
    }
    // type 0 and negative types are never written, so booktype cannot be set to 0 through this
    // method.
    if (savedInfo.type > 0) {
      contentvalues.put(BookColumn.booktype.name(),
          Integer.valueOf(savedInfo.type));
    }
    if (!TextUtils.isEmpty(savedInfo.latestChapter)) {
      contentvalues.put(BookColumn.booknewchapter.name(),
          savedInfo.latestChapter);
    }
    if (!TextUtils.isEmpty(savedInfo.novelName)) {
      contentvalues.put(BookColumn.bookname.name(),
          savedInfo.novelName);
    }
    if (!TextUtils.isEmpty(savedInfo.url)) {
      contentvalues.put(BookColumn.bookcoverurl.name(),
          savedInfo.url);
    }
    if (savedInfo.readTime > 0L) {
      contentvalues.put(BookColumn.bookreadtime.name(),
          Long.valueOf(savedInfo.readTime));
    }
    if (savedInfo.accessTime > 0L) {
      contentvalues.put(BookColumn.bookaccesstime.name(),
          Long.valueOf(savedInfo.accessTime));
    }
    // id, not gid, feeds the gid column, and only when above zero.
    if (savedInfo.id > 0L) {
      contentvalues.put(BookColumn.gid.name(),
          Long.valueOf(savedInfo.id));
    }
    // needNew of -1 means unset and is skipped. Every other value, 0 included, is written.
    if (savedInfo.needNew != -1) {
      contentvalues.put(BookColumn.bookneednew.name(),
          Integer.valueOf(savedInfo.needNew));
    }
    if (savedInfo.updateTime > 0L) {
      contentvalues.put(BookColumn.bookupdatetime.name(),
          Long.valueOf(savedInfo.updateTime));
    }
    if (!TextUtils.isEmpty(savedInfo.lastCid)) {
      contentvalues.put(BookColumn.lastcid.name(),
          savedInfo.lastCid);
    }
    if (!TextUtils.isEmpty(savedInfo.downloadInfo)) {
      contentvalues.put(BookColumn.bookdownloadinfo.name(),
          savedInfo.downloadInfo);
    }
    if (!TextUtils.isEmpty(savedInfo.lastChapter)) {
      contentvalues.put(BookColumn.lastchapter.name(),
          savedInfo.lastChapter);
    }
    if (!TextUtils.isEmpty(savedInfo.readPosition)) {
      contentvalues.put(BookColumn.viewposition.name(),
          savedInfo.readPosition);
    }
    // viewProgress is a boxed Float, so it is checked for null before the comparison unboxes it. A
    // negative progress is skipped.
    Float progress = savedInfo.viewProgress;
    if (progress != null && progress >= 0.0F) {
      contentvalues.put(BookColumn.viewprogress.name(),
          savedInfo.viewProgress);
    }
    if (!TextUtils.isEmpty(savedInfo.getCid())) {
      contentvalues.put(BookColumn.bookfree.name(),
          savedInfo.getCid());
    }
    // uid is written on every call, so any update built here reassigns the row to the current
    // device cuid.
    contentvalues.put(BookColumn.uid.name(),
        NovelUtility.getDeviceCuid());
    if (!TextUtils.isEmpty(savedInfo.operateStatus)) {
      contentvalues.put(BookColumn.operatestatus.name(),
          savedInfo.operateStatus);
    }
    if (savedInfo.operateTime > 0L) {
      contentvalues.put(BookColumn.operatetime.name(),
          Long.valueOf(savedInfo.operateTime));
    }
    if (!TextUtils.isEmpty(savedInfo.currentCid)) {
      contentvalues.put(BookColumn.currentcid.name(),
          savedInfo.currentCid);
    }
    // A chapterProgress of exactly -1.0 is skipped; 0.0 and every other value are written.
    if (savedInfo.chapterProgress != -1.0F) {
      contentvalues.put(BookColumn.chapterprogress.name(),
          Float.valueOf(savedInfo.chapterProgress));
    }
    if (!TextUtils.isEmpty(savedInfo.getCurrentChapter())) {
      contentvalues.put(BookColumn.bookcurrentchapter.name(),
          savedInfo.getCurrentChapter());
    }
    return contentvalues;
  }

  // Completed downloads shown in the downloads UI, newest first, joined with the saved reading state.
  public ArrayList<ContentItemParams> getFinishedDownloads() {
    Cursor cursor = null;
    ArrayList<ContentItemParams> data = new ArrayList<ContentItemParams>();
    try {

      // The three bound values fill status, is_visible_in_downloads_ui and deleted in that order.
      // Rows come back with the newest lastmod first.
      String[] queryParams = new String[]{
              String.valueOf(200),
              String.valueOf(1),
              String.valueOf(1)};

      // The query goes to BookProvider through the content resolver, not to the shelf database.
      cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI,
              BOOK_PROJECTION,
              "status= ? AND is_visible_in_downloads_ui= ? AND deleted!= ?",
              queryParams,
              "lastmod DESC");

      if (cursor != null && cursor.getCount() > 0) {

        int idIndex = cursor.getColumnIndex("_id");
        int mimeTypeIndex = cursor.getColumnIndex("mimetype");
        int fileSizeIndex = cursor
                .getColumnIndex("total_bytes");
        int fileLocationIndex = cursor.getColumnIndex("_data");
        int titleIndex = cursor.getColumnIndex("title");
        int downloadTimeIndex = cursor
                .getColumnIndex("lastmod");
        cursor.moveToFirst();
        String fileName;
        int mimeCategory;
        // The loop counts to getCount and moves the cursor by hand, so every path through the
        // body, the skip included, must call moveToNext exactly once.
        for (int i = 0; i < cursor.getCount(); i++) {

          fileName = cursor.getString(titleIndex);
          mimeCategory = StringUtils5.getTypeCode(StringUtils5.normalizeTitle(fileName), cursor
                  .getString(mimeTypeIndex));
          // Only entries whose StringUtils5 type code equals 6 are listed; the rest are skipped.
          if (6 != mimeCategory) {
            cursor.moveToNext();
            continue;
          }

          ContentItemParams item = new ContentItemParams();
          long downloadId = cursor.getLong(idIndex);
          Cursor c = null;
          try {
            // The shelf row is matched by the provider id stored in download_id.
            c = queryBookByDownloadId(downloadId);
            if (c != null && c.moveToFirst()) {
              item.viewProgress = c
                      .getFloat(c
                              .getColumnIndex(BookColumn.viewprogress
                                      .name()));

              item.readPosition = c
                      .getString(c
                              .getColumnIndex(BookColumn.viewposition
                                      .name()));
              item.id = c.getLong(c
                      .getColumnIndex(BookColumn.gid.name()));
              item.author = c
                      .getString(c
                              .getColumnIndex(BookColumn.bookauthor
                                      .name()));
              item.url = c.getString(c
                      .getColumnIndex(BookColumn.bookcoverurl.name()));
              item.cid = c.getString(c
                      .getColumnIndex(BookColumn.bookfree.name()));
              item.sourceUrl = c.getString(c
                      .getColumnIndex(BookColumn.txtid
                              .name()));
            } else {
              // Without a shelf row the item gets progress -1 and an empty read position, and is
              // still listed with its file data.
              item.viewProgress = -1;
              item.readPosition = "";
            }
            item.totalSize = cursor.getLong(fileSizeIndex);
            item.novelName = fileName;
            item.bookPath = cursor.getString(fileLocationIndex);
            item.downloadedTime = cursor.getLong(downloadTimeIndex);
            item.downloadId = downloadId;
            data.add(item);
          } catch (Exception e) {
            // An exception for one item drops it and is printed only in debug. The cursor still
            // advances below.
            if (AppEnvironment.isDebug) {
              e.printStackTrace();
            }
          } finally {
            NovelShelfUtils.closeCursor(c);
          }
          // The move happens after the inner finally, so the shelf cursor is closed before the
          // next row.
          cursor.moveToNext();
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(cursor);
    }
    return data;
  }

  /**
   * Reads the first booktype 1 or 2 row of the current user for the gid into a new OnlineBookInfo,
   * or returns null when none is found or reading fails.
   */
  public OnlineBookInfo readOnlineBookInfo(long id) {
    Cursor cursor = null;
    try {
      cursor = queryByGidAndType(id);
      // Only the fields listed below are filled, each column looked up by name on every call.
      if (cursor != null && cursor.moveToFirst()) {
        OnlineBookInfo info = new OnlineBookInfo();
        info.id = cursor.getLong(cursor
                .getColumnIndex(BookColumn.gid.name()));
        info.viewProgress = cursor.getFloat(cursor
                .getColumnIndex(BookColumn.viewprogress.name()));
        info.readPosition = cursor.getString(cursor
                .getColumnIndex(BookColumn.viewposition.name()));
        info.currentChapter = cursor.getString(cursor
                .getColumnIndex(BookColumn.bookcurrentchapter.name()));
        info.type = cursor.getInt(cursor
                .getColumnIndex(BookColumn.booktype.name()));
        info.downloadInfo = cursor.getString(cursor
                .getColumnIndex(BookColumn.bookdownloadinfo.name()));
        // offlineurl is read here, a column the other shelf readers in this class leave out.
        info.offlineUrl = cursor.getString(cursor
                .getColumnIndex(BookColumn.offlineurl.name()));
        info.cid = cursor.getString(cursor
                .getColumnIndex(BookColumn.bookfree.name()));
        info.autoBuy = cursor.getString(cursor
                .getColumnIndex(BookColumn.autobuy.name()));
        info.sourceUrl = cursor.getString(cursor
                .getColumnIndex(BookColumn.txtid.name()));
        info.author = cursor.getString(cursor
                .getColumnIndex(BookColumn.bookauthor.name()));
        info.novelName = cursor.getString(cursor
                .getColumnIndex(BookColumn.bookname.name()));
        info.url = cursor.getString(cursor
                .getColumnIndex(BookColumn.bookcoverurl.name()));
        info.contentType = cursor.getInt(cursor
                .getColumnIndex(BookColumn.contenttype.name()));
        info.currentCid = cursor.getString(cursor
                .getColumnIndex(BookColumn.currentcid.name()));
        return info;
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(cursor);
    }
    return null;
  }

  /**
   * A LocalBook is accepted where toBookValues expects a DownloadInfo.
   */
  public static ContentValues bookValues(BookDatabase2 pBDB, LocalBook book) {
    return pBDB.toBookValues(book);
  }

  /**
   * Upserts each book on the caller's db in list order. An exception is printed and stops the
   * loop, so the books after it are not written.
   */
  public static void saveAllProgress(BookDatabase2 pBDB, SQLiteDatabase db,
      List<OnlineBookInfo> books) {
    pBDB.dirty = true;
    if (null == books || books.isEmpty()) {
      return;
    }
    try {
      // Null or empty lists return after dirty is raised.
      for (OnlineBookInfo book : books) {
        pBDB.upsertDownloadInfo(db, book);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns fallbackHelper as it stands.
   */
  public static SQLiteOpenHelper getSecondaryHelper(BookDatabase2 pBDB) {
    return pBDB.fallbackHelper;
  }

  /**
   * Delegates to insertDownloadInfo; the OnlineBookInfo is accepted as a DownloadInfo.
   */
  public static void insertDownload(BookDatabase2 pBDB, SQLiteDatabase sqlitedatabase,
      OnlineBookInfo bookinfo) {
    pBDB.insertDownloadInfo(sqlitedatabase, bookinfo);
  }

  /**
   * Delegates to toContentValues.
   */
  public static ContentValues downloadValues(BookDatabase2 pBDB, OnlineBookInfo bookinfo) {
    return pBDB.toContentValues(bookinfo);
  }

  /**
   * Delegates to upsertDownloadInfo.
   */
  public static void upsertDownload(BookDatabase2 pBDB, SQLiteDatabase sqlitedatabase,
      OnlineBookInfo bookinfo) {
    pBDB.upsertDownloadInfo(sqlitedatabase, bookinfo);
  }

  /**
   * TextUtils.isEmpty treats null and "" alike, so the result is never null. insertDownloads
   * relies on that before escaping.
   */
  public final String emptyIfNull(String str) {
    return TextUtils.isEmpty(str) ? "" : str;
  }

  public void saveDownloadAsync(OnlineBookInfo bookinfo) {
    dirty = true;
    // DatabaseTask gets this object, the book and 1. No callback is attached.
    runTask(new DatabaseTask(this, bookinfo, 1), null);
  }

  /**
   * Queues SqlTask for the rows whose txtid matches. A null txtId binds the text "null", which is
   * what String.valueOf gives for a null reference.
   */
  public void deleteByTxtId(String txtId) {
    dirty = true;
    StringBuilder b = new StringBuilder();
    String whereClause = StringUtils3.buildWhere(this,
        StringUtils3.appendColumn(BookColumn.txtid, b, "=? "));
    String whereArgs[] = {
        String.valueOf(txtId)
    };
    runTask(new SqlTask(this, whereClause, whereArgs), null);
  }

  /**
   * Returns the first readBookList result for the gid text among the current user's rows, or null.
   */
  public LocalBook findBookByGid(String gid) {
    List<LocalBook> gidList = readBookList(BookColumn.gid
            .name()
            + " = ? ", new String[]{gid});
    // With several rows for the gid, the one the cursor yields first wins.
    return gidList.size() > 0 ? gidList.get(0) :
          null;
  }

  /**
   * Reads the extra_info column from the first shelf row for the gid, and returns "" when there is
   * no row.
   */
  public synchronized String getExtraInfo(long gid) {
    String extraInfo = "";

    Cursor c = null;
    try {
      c = queryByGid(gid);
      if (c != null) {
        if (c.moveToFirst()) {
          // If the cursor has no such column, getColumnIndex gives -1 and the read throws. The
          // printed exception also leaves "".
          extraInfo = c.getString(c.getColumnIndex("extra_info"));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(c);
    }
    return extraInfo;
  }
  /**
   * Same txtid filter as queryBookMap, returned as readBookList objects.
   */
  public List<LocalBook> getBooksWithTxtId() {
    return readBookList(BookColumn.txtid.name()
        + " != ? ", new String[] { "" });
  }

  /**
   * Returns a cursor over every row of the named table, for the caller to close. An empty name, a
   * null helper or an SQLException gives null; the SQLException case prints nothing.
   */
  public Cursor queryTable(String tableName) {
    if (TextUtils.isEmpty(tableName)) {
      return null;
    }

    Cursor cursor = null;
    try {
      SQLiteOpenHelper helper = dbHelper;
      if (helper != null) {
        // The table name goes into the SQL as it stands, with no uid condition and no transaction.
        cursor = helper.getReadableDatabase().rawQuery("select * from " + tableName, null);
      }
    } catch (SQLException e) {
    }
    return cursor;
  }

  /**
   * Reads the _data column of the provider row with this _id; null when absent or on failure.
   */
  public synchronized String getDataPath(String downloadId) {
    String dataPath = null;
    Cursor cursor = null;
    try {
      cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI,
        new String[] { "_data" },
        "_id= ?",
        new String[]{downloadId},
        null);
      if (cursor != null) {
        if (cursor.moveToFirst()) {
          // Only the first row is read.
          dataPath = cursor.getString(cursor.getColumnIndex("_data"));
      }
    }
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      NovelShelfUtils.closeCursor(cursor);
    }
    return dataPath;
  }

    /**
     * Returns every column of the shelf rows that match, with the uid condition always added. The
     * cursor comes back open and unread after the transaction ends, or null when the query throws
     * an SQLException.
     */
    public final Cursor queryWithWhere(String selection, String[] selectionArgs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            // An empty selection falls back to the default filter
            if (TextUtils.isEmpty(selection)) {
                selection = uidSelection();
            } else {
                // The added text brings its own " AND (", so "txtid != ? " becomes "txtid != ?
                // AND (uid = ... OR uid = 'anonymous')".
                selection = selection + uidSelectionWithAnd();
            }
            // A null projection asks for all columns, so readers can look up any column by name.
            cursor = database.query("searchboxdownload", null, selection, selectionArgs, null, null, null);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }
        return cursor;
    }

    /**
     * Queues one SyncTask carrying the added, removed and read lists.
     */
    public void syncDownloads(List<DownloadInfo> added, List<Long> removed, List<DownloadInfo> read) {
        this.dirty = true;
        // Nothing is queued when all three lists are null or empty, though dirty has already been
        // raised.
        if (!((added == null || added.isEmpty()) && (removed == null || removed.isEmpty()) && (read == null || read.isEmpty()))) {
            executeDbJob(new SyncTask(this, added, removed, read), new DbListener() {
                @Override
                public void onResult() {
                    // The synced rows have landed: a shelf load that ran before them read the old
                    // rows, so the store counts as changed again and the shelf reads it again.
                    dirty = true;
                    CursorUtils.postBusEvent(new ShelfChangedEvent());
                }
            });
        }
    }

    /**
     * SaveTask does the write and SaveCallback is told when it has run.
     */
    public void saveAsync(DownloadInfo downloadInfo) {
        this.dirty = true;
        runTask(new SaveTask(this, downloadInfo), new SaveCallback(this));
    }

    /**
     * Unlike saveAsync, it does not raise dirty itself.
     */
    public void removeAsync(DownloadInfo downloadInfo) {
        runTask(new RemoveDownloadTask(this, downloadInfo), new RemoveCallback(this));
    }

    /**
     * Queues UpdateInfoTask for the current user's booktype 1 row with the gid. uid, localPath,
     * title, progress and localName fill the same argument positions that updateProgress fills
     * with its own values.
     */
    public void saveDownload(int type, String uid, String localPath, String title, long gid, int state, float progress, String localName) {
        this.dirty = true;
        StringBuilder builder = new StringBuilder();
        StringBuilder condition = StringUtils3.appendCondition(BookColumn.booktype, builder, " = ", 1, " AND ");
        String whereClause = StringUtils3.buildWhere(this, StringUtils3.appendColumn(BookColumn.gid, condition, "=? "));
        String[] whereArgs = {String.valueOf(gid)};
        runTask(new UpdateInfoTask(this, uid, localPath, title, progress, localName, whereClause, whereArgs), null);
    }

    /**
     * Writes the current time to bookreadtime for every row with the gid, of any booktype and any
     * uid. It runs on the caller's thread, and exceptions are not caught.
     */
    public void updateReadTime(long gid) {
        this.dirty = true;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        String[] whereArgs = new String[]{String.valueOf(gid)};
        ContentValues contentValues = new ContentValues();
        contentValues.put(BookColumn.bookreadtime.name(), Long.valueOf(System.currentTimeMillis()));
        writableDatabase.update("searchboxdownload", contentValues, BookColumn.gid.name() + "=? ", whereArgs);
    }

    /**
     * Casts the first readBookList result to BookInfo2. An object of another type throws
     * ClassCastException; no match returns null.
     */
    public BookInfo2 findByTxtId(String txtId) {
        List<LocalBook> readBookList = readBookList(BookColumn.txtid.name() + " = ? ", new String[]{txtId});
        return readBookList.size() > 0 ? (BookInfo2) readBookList.get(0) : null;
    }

    /**
     * Finds the row read most recently, ignoring rows whose bookreadtime is 0. No transaction is
     * opened, and only SQLException is caught.
     */
    public BookListItem getLatestRead() {
        BookListItem bookListItem = null;
        Cursor rawQuery = null;
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("select * from searchboxdownload where ").append(BookColumn.uid.name()).append(" = ? and ");
            // The uid must equal the device cuid exactly. Neither the "anonymous" rows nor the
            // stored-uid swap of uidSelectionWithAnd apply.
            rawQuery = readableDatabase.rawQuery(stringBuilder.append(BookColumn.bookreadtime.name()).append(" != 0 order by ").append(BookColumn.bookreadtime.name()).append(" desc limit 1").toString(), new String[]{NovelUtility.getDeviceCuid()});
            if (rawQuery != null && rawQuery.moveToFirst()) {
                bookListItem = new BookListItem();
                bookListItem.setGid(rawQuery.getLong(rawQuery.getColumnIndex(BookColumn.gid.name())));
                bookListItem.setProgress(rawQuery.getFloat(rawQuery.getColumnIndex(BookColumn.viewprogress.name())));
                bookListItem.setCurrentChapterName(rawQuery.getString(rawQuery.getColumnIndex(BookColumn.bookcurrentchapter.name())));
                bookListItem.setAuthor(rawQuery.getString(rawQuery.getColumnIndex(BookColumn.bookauthor.name())));
                bookListItem.setName(rawQuery.getString(rawQuery.getColumnIndex(BookColumn.bookname.name())));
                bookListItem.setCoverUrl(rawQuery.getString(rawQuery.getColumnIndex(BookColumn.bookcoverurl.name())));
                bookListItem.setCurrentChapterId(rawQuery.getString(rawQuery.getColumnIndex(BookColumn.currentcid.name())));
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            CursorUtils.closeCursor(rawQuery);
        }
        return bookListItem;
    }

    /**
     * Sets bookneednew on the current user's rows with the gid, on the caller's thread. Any
     * exception is printed and dropped.
     */
    public void setBookNeedNew(long gid, int needNew) {
        try {
            this.dirty = true;
            // The uid condition follows "=? " directly, and its leading space keeps the two apart.
            String whereClause = BookColumn.gid.name() + "=? " + uidSelectionWithAnd();
            String[] whereArgs = new String[1];
            whereArgs[0] = String.valueOf(gid);
            SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(BookColumn.bookneednew.name(), Integer.valueOf(needNew));
            writableDatabase.update("searchboxdownload", contentValues, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bumpBookType(Long gid) {
        this.dirty = true;
        try {
            SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
            // The BookColumn constants are appended as objects, so their toString text becomes the
            // column names. Each row of the gid with a negative booktype gets 100 added: -99
            // becomes 1 and -1 becomes 99. The gid is written into the SQL as a number, with no
            // uid filter.
            writableDatabase.execSQL(new StringBuffer().append("UPDATE ").append("searchboxdownload").append(" SET ").append(BookColumn.booktype).append(" = ").append(BookColumn.booktype).append(" + ").append(100).append(" WHERE ").append(BookColumn.booktype).append(" < 0 AND ").append(BookColumn.gid).append(" = ").append(gid).toString());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same provider and file removal as the first half of deleteDownloads, without
     * queuing DeleteFilesTask. A null cursor simply collects no paths.
     */
    public void removeFiles(boolean deleteFiles, long... ids) {
        this.dirty = true;
        Cursor cursor = null;
        try {
            if (ids != null && ids.length != 0) {
                // File paths are collected before the rows are deleted
                List arrayList = new ArrayList();
                if (deleteFiles) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("(");
                    for (int i = 0; i < ids.length; i++) {
                        if (i > 0) {
                            stringBuilder.append("OR ");
                        }
                        stringBuilder.append("_id").append(" = ? ");
                    }
                    stringBuilder.append(")");
                    String[] selectionArgs = new String[ids.length];
                    for (int i2 = 0; i2 < ids.length; i2++) {
                        selectionArgs[i2] = Long.toString(ids[i2]);
                    }
                    cursor = AppEnvironment.getContext().getContentResolver().query(BookProvider.CONTENT_URI, new String[]{"_data"}, stringBuilder.toString(), selectionArgs, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            arrayList.add(cursor.getString(cursor.getInt(cursor.getColumnIndex("_data"))));
                            cursor.moveToNext();
                        }
                    }
                }
                // The provider rows go through BookDatabase whether or not files are to be
                // deleted.
                this.bookDatabase.deleteByIds(ids);
                if (deleteFiles) {
                    int i3 = 0;
                    while (i3 < arrayList.size()) {
                        String path = (String) arrayList.get(i3);
                        if (path != null) {
                            File file = new File(path);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        i3++;
                    }
                }
            }
        } finally {
            CursorUtils.closeCursor(cursor);
        }
    }

    /**
     * Returns the current user's rows whose gid is above 0 or below -1, for the caller to close.
     * Gids 0 and -1 are left out, and -2 is kept.
     */
    public Cursor queryValidDownloads() {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            // The parentheses make the uid condition apply to both sides of the OR.
            stringBuilder.append("select * from searchboxdownload where (").append(BookColumn.gid.name()).append(" > 0 or ").append(BookColumn.gid.name()).append(" < -1)");
            cursor = database.rawQuery(stringBuilder.append(uidSelectionWithAnd()).toString(), null);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }
        return cursor;
    }

    /**
     * Returns the current user's booktype 1 rows; queryDownloadList reads them. The caller closes
     * the cursor.
     */
    public final Cursor queryBooks2() {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("select * from searchboxdownload where ").append(BookColumn.booktype.name()).append(" = ?");
            cursor = database.rawQuery(stringBuilder.append(uidSelectionWithAnd()).toString(), new String[]{String.valueOf(1)});
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }
        return cursor;
    }

    /**
     * Returns the current user's rows with the gid, of any booktype, for the caller to close.
     */
    public Cursor queryByGid(long gid) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            cursor = database.query("searchboxdownload", null, BookColumn.gid.name() + " = ?" + uidSelectionWithAnd(), new String[]{String.valueOf(gid)}, null, null, null);
            database.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }
        return cursor;
    }

    /**
     * Returns the current user's rows whose download_id equals the argument and is not negative,
     * with booktype 1 or 0. A negative id therefore matches nothing.
     */
    public final Cursor queryBookByDownloadId(long downloadId) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(BookColumn.download_id.name()).append(" = ? ");
            // The text reads "download_id = ? AND download_id >=  AND (booktype = 1 OR booktype =
            // 0)" with the 0 in place, followed by the uid condition.
            cursor = database.query("searchboxdownload", null, stringBuilder.append("AND ").append(BookColumn.download_id.name()).append(" >=0 ").append(" AND (").append(BookColumn.booktype.name()).append(" = ").append(1).append(" OR ").append(BookColumn.booktype.name()).append(" = ").append(0).append(")").append(uidSelectionWithAnd()).toString(), new String[]{String.valueOf(downloadId)}, null, null, null);
            database.setTransactionSuccessful();
            // The finally block ends the transaction before this cursor reaches the caller. A
            // caught SQLException falls through to return null.
            return cursor;
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (database != null) {
                database.endTransaction();
            }
        }

        return null;
    }

    /**
     * Returns the current user's rows with the gid and booktype 1 or 2, queried without a
     * transaction.
     */
    public Cursor queryByGidAndType(long gid) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // An SQLException is printed and gives null; any other exception gives null without a
            // trace.
            stringBuilder.append("select * from searchboxdownload where ").append(BookColumn.gid.name()).append(" = ? and ").append(BookColumn.booktype.name()).append(" in (").append(1).append(",").append(2).append(")");
            return this.dbHelper.getReadableDatabase()
                    .rawQuery(stringBuilder.append(uidSelectionWithAnd()).toString(), new String[]{String.valueOf(gid)});
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e2) {
            return null;
        }
    }
	
	/**
	 * Reads the rows queryWithWhere returns into a list, in cursor order. Read failures are
	 * printed only in debug and leave the rows read so far.
	 */
	public final List<LocalBook> readBookList(String selection,
			String[] selectionArgs) {
		List<LocalBook> downloads = new ArrayList<LocalBook>();
		Cursor cur = queryWithWhere(selection, selectionArgs);

		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					int startIdColumn = cur.getColumnIndex(BookColumn.gid.name());
					int typeColumn = cur.getColumnIndex(BookColumn.booktype.name());
					int coverColumn = cur.getColumnIndex(BookColumn.bookcoverurl.name());
					int nameColumn = cur.getColumnIndex(BookColumn.bookname.name());
					int needNewTimeColumn = cur.getColumnIndex(BookColumn.bookneednewtime.name());
					int newChapterColumn = cur.getColumnIndex(BookColumn.booknewchapter.name());
					int updateTimeColumn = cur.getColumnIndex(BookColumn.bookupdatetime.name());
					int viewPositionColumn = cur.getColumnIndex(BookColumn.viewposition.name());
					int bookSrcColumn = cur.getColumnIndex(BookColumn.booksrc.name());
					int downloadInfoColumn = cur.getColumnIndex(BookColumn.bookdownloadinfo.name());
					int isReadColumn = cur.getColumnIndex(BookColumn.is_read.name());
					int viewProgressColumn = cur.getColumnIndex(BookColumn.viewprogress.name());
					int bookAuthorColumn = cur.getColumnIndex(BookColumn.bookauthor.name());
					int bookNeedNewColumn = cur.getColumnIndex(BookColumn.bookneednew.name());
					int bookCurrentChapterColumn = cur.getColumnIndex(BookColumn.bookcurrentchapter.name());
					int bookReadtimeColumn = cur.getColumnIndex(BookColumn.bookreadtime.name());
					int bookAccesstimeColumn = cur.getColumnIndex(BookColumn.bookaccesstime.name());
					int lastCidColumn = cur.getColumnIndex(BookColumn.lastcid.name());
					int lastChapterColumn = cur.getColumnIndex(BookColumn.lastchapter.name());
					int attachmentColumn = cur.getColumnIndex(BookColumn.attachment.name());
					int bookFreeColumn = cur.getColumnIndex(BookColumn.bookfree.name());
					int txtIdColumn = cur.getColumnIndex(BookColumn.txtid.name());
					int uidColumn = cur.getColumnIndex(BookColumn.uid.name());
					int operateStatusColumn = cur.getColumnIndex(BookColumn.operatestatus.name());
					int operateTimeColumn = cur.getColumnIndex(BookColumn.operatetime.name());
					int currentCidColumn = cur.getColumnIndex(BookColumn.currentcid.name());
					int chapterProgressColumn = cur.getColumnIndex(BookColumn.chapterprogress.name());
					boolean isSearch;
					cur.moveToFirst();
					do {
						isSearch = false;
						// Booktype 0 rows become BookRecord, without booksrc or
						// bookcurrentchapter. The rest become LocalBook, with id, url and title
						// also set. bookneednewtime is read as an int and widened to long.
						int bookType = cur.getInt(typeColumn);
						if(bookType == 0){
							isSearch = true;
						}
						LocalBook info2 = null;
						if (isSearch) {
							long gid = cur.getLong(startIdColumn);
							String bookName = cur.getString(nameColumn);
							long bookNeedNewTime = cur.getInt(needNewTimeColumn);
							String bookNewChapter = cur.getString(newChapterColumn);
							String searchBtnUrl = cur.getString(coverColumn);
							long bookUpdateTime = cur.getLong(updateTimeColumn);
							String viewPosition = cur.getString(viewPositionColumn);
							int isRead = cur.getInt(isReadColumn);
							Float viewProgress = cur.getFloat(viewProgressColumn);
							String bookAuthor = cur.getString(bookAuthorColumn);
							int bookNeedNew = cur.getInt(bookNeedNewColumn);
							long bookReadTime = cur.getLong(bookReadtimeColumn);
							long bookAccessTime = cur.getLong(bookAccesstimeColumn);
							String bookDownloadInfo = cur.getString(downloadInfoColumn);
							String lastCid = cur.getString(lastCidColumn);
							String lastChapter = cur.getString(lastChapterColumn);
							String attachment = cur.getString(attachmentColumn);
							String bookFree = cur.getString(bookFreeColumn);
							String txtId = cur.getString(txtIdColumn);
							String uid = cur.getString(uidColumn);
							String operateStatus = cur.getString(operateStatusColumn);
							long operateTime = cur.getLong(operateTimeColumn);
							String currentCid = cur.getString(currentCidColumn);
							float chapterProgress = cur.getFloat(chapterProgressColumn);
							info2 = new BookRecord(gid, bookType, bookName, bookNeedNewTime, bookNewChapter, searchBtnUrl, 
									bookUpdateTime, viewPosition, isRead != 1, viewProgress, bookAuthor, bookNeedNew,
									bookReadTime, bookAccessTime, bookDownloadInfo,
									lastCid, lastChapter, attachment, bookFree, txtId, uid, operateStatus, operateTime, currentCid, chapterProgress);
						}
						else{
							long gid = cur.getLong(startIdColumn);
							String bookName = cur.getString(nameColumn);
							long bookNeedNewTime = cur.getInt(needNewTimeColumn);
							String bookNewChapter = cur.getString(newChapterColumn);
							String searchBtnUrl = cur.getString(coverColumn);
							long bookUpdateTime = cur.getLong(updateTimeColumn);
							String src = cur.getString(bookSrcColumn);
							String viewPosition = cur.getString(viewPositionColumn);
							int isRead = cur.getInt(isReadColumn);
							Float viewProgress = cur.getFloat(viewProgressColumn);
							String bookAuthor = cur.getString(bookAuthorColumn);
							int bookNeedNew = cur.getInt(bookNeedNewColumn);
							String currentChapter = cur.getString(bookCurrentChapterColumn);
							long bookReadTime = cur.getLong(bookReadtimeColumn);
							long bookAccessTime = cur.getLong(bookAccesstimeColumn);
							String bookDownloadInfo = cur.getString(downloadInfoColumn);
							String lastCid = cur.getString(lastCidColumn);
							String lastChapter = cur.getString(lastChapterColumn);
							String attachment = cur.getString(attachmentColumn);
							String bookFree = cur.getString(bookFreeColumn);
							String txtId = cur.getString(txtIdColumn);
							String uid = cur.getString(uidColumn);
							String operateStatus = cur.getString(operateStatusColumn);
							long operateTime = cur.getLong(operateTimeColumn);
							String currentCid = cur.getString(currentCidColumn);
							float chapterProgress = cur.getFloat(chapterProgressColumn);
							info2 = new LocalBook(gid, 
									bookType, bookName, 
									bookNeedNewTime,
									bookNewChapter, 
									searchBtnUrl,
									bookUpdateTime, 
									src,
									viewPosition, 
									isRead != 1, 
									viewProgress,
									bookAuthor,
									bookNeedNew,
									currentChapter,
									bookReadTime, 
									bookAccessTime,
									bookDownloadInfo,
									lastCid,
									lastChapter,
									attachment,
									bookFree,
									txtId,
									uid,
									operateStatus,
									operateTime,
									currentCid,
									chapterProgress);
							// The shelf (NovelBookShelfTab, convertLocalBook) reads the gid, cover and
							// name in id, url and title.
							info2.id = gid;
							info2.url = searchBtnUrl;
							info2.title = bookName;
						}
						downloads.add(info2);
					} while (cur.moveToNext());
				}
			}
		} catch (Exception e) {
			if(AppEnvironment.isDebug)
				e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cur);
		}

		return downloads;
	}

	/**
	 * Returns the current user's rows with booktype 0, 1 or 2, open for the caller to close.
	 */
	public final Cursor queryPostData() {
		SQLiteDatabase db = null;
		Cursor cur = null;
		try {
			db = dbHelper.getReadableDatabase();
			db.beginTransaction();
			// The start of the query is logged with the current time under "NovelCloudSync".
			Logger2.logInfo("NovelCloudSync", "start query postdata for cloud sync: " + System.currentTimeMillis());
			// uidSelectionWithAnd() is appended with no separator, so its text must begin with a space or
			// be empty. Otherwise it runs into the closing parenthesis.
			cur = db.rawQuery("select * from searchboxdownload"
					+ " where "
					+ BookColumn.booktype.name()
					+ " in ( "
					+ 0
					+ ","
					+ 1
					+ ","
					+ 2
					+ ")"
					+ uidSelectionWithAnd(), null);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
		return cur;
	}

	/**
	 * Turns queryBooks2's booktype 1 rows into DownloadInfo objects through a 25-argument
	 * constructor whose order follows the locals below.
	 */
	public ArrayList<DownloadInfo> queryDownloadList() {
		ArrayList<DownloadInfo> downloads = new ArrayList<DownloadInfo>();
		// Any exception while reading ends the loop silently and returns what was read.
		Cursor cur = queryBooks2();

		try {
			if (cur != null) {
				if (cur.getCount() > 0) {
					int startIdColumn = cur.getColumnIndex(BookColumn.gid.name());
					int coverColumn = cur.getColumnIndex(BookColumn.bookcoverurl.name());
					int nameColumn = cur.getColumnIndex(BookColumn.bookname.name());
					int needNewTimeColumn = cur.getColumnIndex(BookColumn.bookneednewtime.name());
					int newChapterColumn = cur.getColumnIndex(BookColumn.booknewchapter.name());
					int updateTimeColumn = cur.getColumnIndex(BookColumn.bookupdatetime.name());
					int viewPositionColumn = cur.getColumnIndex(BookColumn.viewposition.name());
					int src = cur.getColumnIndex(BookColumn.booksrc.name());
					int bookReadtimeColumn = cur.getColumnIndex(BookColumn.bookreadtime.name());
					int bookAccesstimeColumn = cur.getColumnIndex(BookColumn.bookaccesstime.name());
					int bookNeedNewColumn = cur.getColumnIndex(BookColumn.bookneednew.name());
					int typeColumn = cur.getColumnIndex(BookColumn.booktype.name());
					int bookFreeColumn = cur.getColumnIndex(BookColumn.bookfree.name());
					int txtIdColumn = cur.getColumnIndex(BookColumn.txtid.name());
					int autoBuyColumn = cur.getColumnIndex(BookColumn.autobuy.name());
					int uidColumn = cur.getColumnIndex(BookColumn.uid.name());
					int operateStatusColumn = cur.getColumnIndex(BookColumn.operatestatus.name());
					int operateTimeColumn = cur.getColumnIndex(BookColumn.operatetime.name());
					int currentCidColumn = cur.getColumnIndex(BookColumn.currentcid.name());
					int chapterProgressColumn = cur.getColumnIndex(BookColumn.chapterprogress.name());
					int viewProgressColumn = cur.getColumnIndex(BookColumn.viewprogress.name());
					int contentTypeColumn = cur.getColumnIndex(BookColumn.contenttype.name());
					int extraColumn1 = cur.getColumnIndex("extra1");
					int currentChapterColumn = cur.getColumnIndex(BookColumn.bookcurrentchapter.name());
					int bookAuthorColumn = cur.getColumnIndex(BookColumn.bookauthor.name());
					cur.moveToFirst();
					// bookneednewtime is read as a long here, while most other readers in this
					// class read it as an int.
					do {
						long gid = cur.getLong(startIdColumn);
						String searchBtnUrl = cur.getString(coverColumn);
						String bookName = cur.getString(nameColumn);
						long bookNeedNewTime = cur.getLong(needNewTimeColumn);
						String bookNewChapter = cur.getString(newChapterColumn);
						long bookUpdateTime = cur.getLong(updateTimeColumn);
						String viewPosition = cur.getString(viewPositionColumn);
						String bookSrc = cur.getString(src);
						long bookReadTime = cur.getLong(bookReadtimeColumn);
						long bookAccessTime = cur.getLong(bookAccesstimeColumn);
						int bookNeedNew = cur.getInt(bookNeedNewColumn);
						int type = cur.getInt(typeColumn);
						String bookFree = cur.getString(bookFreeColumn);
						String txtId = cur.getString(txtIdColumn);
						String autoBuy = cur.getString(autoBuyColumn);
						String uid = cur.getString(uidColumn);
						String operateStatus = cur.getString(operateStatusColumn);
						long operateTime = cur.getLong(operateTimeColumn);
						String currentCid = cur.getString(currentCidColumn);
						float chapterProgress = cur.getFloat(chapterProgressColumn);
						float viewProgress = cur.getFloat(viewProgressColumn);
						int contentType = cur.getInt(contentTypeColumn);
						String extra1 = cur.getString(extraColumn1);
						String currentChapter = cur.getString(currentChapterColumn);
						String author = cur.getString(bookAuthorColumn);
						DownloadInfo info2 = new DownloadInfo(gid, searchBtnUrl,
								bookName, bookNeedNewTime, bookNewChapter,
								bookUpdateTime, viewPosition, bookSrc,
								bookReadTime, bookAccessTime, bookNeedNew,
								type, bookFree, txtId, autoBuy, uid, operateStatus, 
								operateTime, currentCid, chapterProgress, viewProgress, 
								contentType, extra1, currentChapter, author);
						downloads.add(info2);
					} while (cur.moveToNext());
				}
			}
		} catch (Exception e) {
		} finally {
			CursorUtils.closeCursor(cur);
		}

		return downloads;
	}

	public void removeBooks(long gid, long excludeGid) {
			// The flag is set before the change is queued, and executeDbJob means the rows may
			// still be unchanged when this returns.
			dirty = true;
			StringBuilder builder = new StringBuilder();
			// The pieces spell gid "=? AND (", then booktype " = " 1 " OR ", then booktype " = " 2
			// ")", so only booktype 1 or 2 rows are matched.
			builder = StringUtils3.appendColumn(BookColumn.gid, builder, "=? AND (");
			builder = StringUtils3.appendCondition(BookColumn.booktype, builder, " = ", 1, " OR ");
			builder = StringUtils3.appendCondition(BookColumn.booktype, builder, " = ", 2, ")");
			String selection = StringUtils3.buildWhere(BookDatabase2.this, builder);
			// The single placeholder binds excludeGid, while gid reaches UpdateByGidTask as a
			// separate argument.
			String[] selectionArgs = new String[] {String.valueOf(excludeGid)};

			// No listener is given, so the caller is not told when the task has run.
			UpdateByGidTask task = new UpdateByGidTask(this, gid, selection, selectionArgs);
			executeDbJob(task, null);
	}

	/**
	 * Queues UpdateInfoTask for the current user's booktype 2 row with the gid.
	 */
	public void updateProgress(int currentChapter, String viewPosition,
			String searchBtnUrl, String bookName, long gid, float progress,
			String author) {
			dirty = true;
			StringBuilder builer = new StringBuilder();
			builer = StringUtils3.appendCondition(BookColumn.booktype, builer, " = ",
					2, " AND ");
			builer = StringUtils3.appendColumn(BookColumn.gid, builer, "=? ");
			// The pieces spell booktype " = " 2 " AND " followed by gid "=? ", and the gid is the
			// only bound argument.
			String selection = StringUtils3.buildWhere(
					BookDatabase2.this, builer);
			String[] selectionArgs = new String[] {
					String.valueOf(gid)
			};

			// viewPosition, searchBtnUrl, bookName, progress and author fill the task's arguments
			// in that order, ahead of the selection and its arguments.
			UpdateInfoTask task = new UpdateInfoTask(this,
					viewPosition, searchBtnUrl, bookName, progress, author,
					selection, selectionArgs);
			// executeDbJob is used directly, so no callback can be attached here.
			executeDbJob(task, null);
	}

	/**
	 * Returns the current user's rows with booktype 0, 1, 4 or 5 and a gid above zero, open for
	 * the caller to close.
	 */
	public Cursor queryDownloads2() {
		Cursor cur = null;
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getReadableDatabase();

			db.beginTransaction();

			// The gid test is written into the text, so the query binds no arguments.
			cur = db.rawQuery("select * from searchboxdownload"
					+ " where "
					+ BookColumn.booktype.name()
					+ " in ( "
					+ 0
					+ ","
					+ 1
					+ ","
					+ 4
					+ ","
					+ 5
					+ ") "
					+ "AND "
					+ BookColumn.gid.name() + " > 0"
					+ uidSelectionWithAnd(), null);
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (db != null) {
				db.endTransaction();
			}
		}
		return cur;
	}

	/**
	 * Reads extra_info from the provider row whose _id is the given text, not from the shelf table
	 * the long overload reads. It returns null rather than "" when nothing is found or on failure.
	 */
	public synchronized String getExtraInfo(String gid) {
		String extraInfo = null;
		Cursor cur = null;
		try {
			ContentResolver resolver = AppEnvironment.getContext()
					.getContentResolver();
			cur = resolver.query(BookProvider.CONTENT_URI,
					new String[] { "extra_info" }, "_id= ?",
					new String[] { gid }, null);
			// Only the first row is read.
			if (cur != null) {
				if (cur.moveToFirst()) {
					int columnIndex = cur
							.getColumnIndex("extra_info");
					extraInfo = cur.getString(columnIndex);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			CursorUtils.closeCursor(cur);
		}
		return extraInfo;
	}
}
