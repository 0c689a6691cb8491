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

public class BookDatabase2 {
    public boolean dirty = false;
    public SQLiteOpenHelper dbHelper;
    public List<Cursor> cursors = new ArrayList<Cursor>();
    public BookDatabase bookDatabase;
    public SQLiteOpenHelper novelHelper;
    /**
     * Cursors built from this projection read _id at index 0 through extra_info at index 8, so
     * reordering shifts every index.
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

    public static BookDatabase2 instance;

    /** The shared database, built on first use. */
    public static synchronized BookDatabase2 getInstance() {
        if (instance == null) {
            instance = new BookDatabase2();
        }
        return instance;
    }

    /**
     * The initializer must run before the database helpers are created. Any initializer that is
     * not a ContextInitializer throws ClassCastException.
     */
    public BookDatabase2() {
        ServiceLocator serviceLocator = AppContextHolder2.getServiceLocator();
        Context appContext = AppContextHolder2.getContext();
        Initializer initializer = serviceLocator.initializer;
        if (initializer != null) {
            ((ContextInitializer) initializer).init(appContext);
        }
        dbHelper = null;

        novelHelper = DatabaseFactory.getInstance(
                AppContextHolder2.getContext(),
                "SearchBoxNovel.db",
                DatabaseVersion.defaultValue
        );

        Context context = AppContextHolder2.getContext();
        ContentResolver resolver = context.getApplicationContext().getContentResolver();
        String packageName = context.getPackageName();

        bookDatabase = new BookDatabase(resolver, packageName);
    }

    /**
     * Builds one "download_id = ?" term per id, joined by OR, for example count 2 gives
     * "((download_id = ? )OR (download_id = ? ))". The caller must pass exactly count selection
     * arguments, and count should be at least 1, since 0 leaves only "()".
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

        if (AppContextHolder2.DEBUG) {
            Log.d ("NovelSqlOperator", StringBuilders.create("getWhereClauseForIds ").append(whereClause.toString()).toString());
        }

        return whereClause.toString();
    }

    /**
     * Like getDownloadIdWhereClause, but each term also requires booktype = 1, for example count 1
     * gives "((download_id = ?  AND booktype = 1))". The type is a literal, so the only
     * placeholders are the count ids.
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

        if (AppContextHolder2.DEBUG) {
            Log.d ("NovelSqlOperator", StringBuilders.create("getWhereClauseForIds ").append(whereClause.toString()).toString());
        }

        return whereClause.toString();
    }

    public static void updateToOnline(BookDatabase2 bookDatabase2, SQLiteDatabase db, OnlineBookInfo novelBookItem, int novelType) {
        // dirty is set before the update runs, so it stays true even when no row matches.
        bookDatabase2.dirty = true;
        StringBuilder whereClause = new StringBuilder();
        StringBuilder gidClause = StringBuilders.appendName(DownloadColumns.gid, whereClause, "=? AND (");
        DownloadColumns booktype = DownloadColumns.booktype;
        // The where clause matches rows with this gid whose booktype is 1 or 2. Its single
        // placeholder takes whereArgs[0].
        String where = StringBuilders.toWhere(bookDatabase2,
                StringBuilders.appendCondition(booktype,
                        StringBuilders.appendCondition(booktype, gidClause, " = ", 1, " OR "), " = ", 2, ")"));

        String[] whereArgs = new String[] {
                new StringBuilder().append(novelBookItem.gid).toString()
        };

        ContentValues contentValues = bookDatabase2.toContentValues(novelBookItem);
        // A novelType of -1 leaves the stored booktype unchanged.
        if (novelType != -1) {
            contentValues.put(booktype.name(), novelType);
        }
        contentValues.put(DownloadColumns.contenttype.name(), novelBookItem.contentType);
        // Empty extraInfo is skipped, so an existing bookdownloadinfo value is not blanked.
        if (!TextUtils.isEmpty(novelBookItem.extraInfo)) {
            contentValues.put(DownloadColumns.bookdownloadinfo.name(), novelBookItem.extraInfo);
        }
        contentValues.put(DownloadColumns.uid.name(), NovelUtility.getDeviceCuid());
        contentValues.put(DownloadColumns.operatestatus.name(), "add");
        contentValues.put(DownloadColumns.operatetime.name(), System.currentTimeMillis());
        Logger2.d ("NovelCloudSync", "add novel(onlineNT to online): " + System.currentTimeMillis());
        db.update("searchboxdownload", contentValues, where, whereArgs);
    }

    public static void updateFromInfo(BookDatabase2 bookDatabase2, SQLiteDatabase db, OnlineBookInfo newBookItem, int novelType) {
        bookDatabase2.dirty = true;
        StringBuilder whereClause = new StringBuilder();

        String where = StringBuilders.toWhere(bookDatabase2, StringBuilders.appendName(DownloadColumns.gid, whereClause, "=?"));

        String[] whereArgs = new String[] {
                new StringBuilder().append(newBookItem.gid).toString()
        };

        // Any exception from building or applying the update is printed and swallowed, and the
        // caller gets no signal.
        try {
            ContentValues contentValues = bookDatabase2.toContentValues(newBookItem);
            if (novelType != -1) {
                contentValues.put(DownloadColumns.booktype.name(), novelType);
            }
            if (!TextUtils.isEmpty(newBookItem.extraInfo)) {
                contentValues.put(DownloadColumns.bookdownloadinfo.name(), newBookItem.extraInfo);
            }
            // An updateTime of 0 keeps the stored bookupdatetime.
            if (newBookItem.updateTime != 0)
                contentValues.put(DownloadColumns.bookupdatetime.name(), newBookItem.updateTime);

            contentValues.put(DownloadColumns.contenttype.name(), newBookItem.contentType);
            contentValues.put(DownloadColumns.operatestatus.name(), "add");
            db.update("searchboxdownload", contentValues, where, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void insertNovel(BookDatabase2 bookDatabase2, SQLiteDatabase db, OnlineBookInfo newBookItem, boolean saveOperateTime) {
        bookDatabase2.dirty = true;
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DownloadColumns.autobuy.name(), newBookItem.downloadUrl);
            contentValues.put(DownloadColumns.bookauthor.name(), newBookItem.author);
            contentValues.put(DownloadColumns.booknewchapter.name(), newBookItem.newChapter);
            contentValues.put(DownloadColumns.bookcurrentchapter.name(), newBookItem.currentChapter);
            contentValues.put(DownloadColumns.bookname.name(), newBookItem.bookName);
            contentValues.put(DownloadColumns.bookcoverurl.name(), newBookItem.coverUrl);
            contentValues.put(DownloadColumns.gid.name(), newBookItem.gid);
            // The absolute difference makes the order of the two times irrelevant: responseTime
            // 1000 and updateTime 400 store 600, and so do 400 and 1000.
            contentValues.put(DownloadColumns.bookneednewtime.name(), Math.abs(newBookItem.responseTime - newBookItem.updateTime));
            contentValues.put(DownloadColumns.bookupdatetime.name(), newBookItem.updateTime);
            contentValues.put(DownloadColumns.booksrc.name(), newBookItem.novelSrc);
            contentValues.put(DownloadColumns.bookreadtime.name(), newBookItem.readTime);
            contentValues.put(DownloadColumns.bookaccesstime.name(), newBookItem.accessTime);
            contentValues.put(DownloadColumns.booktype.name(), 1);
            contentValues.put(DownloadColumns.contenttype.name(), newBookItem.contentType);
            contentValues.put(DownloadColumns.viewprogress.name(), newBookItem.progress);
            contentValues.put(DownloadColumns.viewposition.name(), newBookItem.viewPosition);
            contentValues.put(DownloadColumns.bookdownloadinfo.name(), newBookItem.extraInfo);
            // New rows start with download_id -1 and booktype 1.
            contentValues.put(DownloadColumns.download_id.name(), -1);
            if (!TextUtils.isEmpty(newBookItem.getBookFree())) {
                contentValues.put(DownloadColumns.bookfree.name(), newBookItem.getBookFree());
            }

            contentValues.put(DownloadColumns.txtid.name(), newBookItem.txtId);
            String uid = NovelUtility.getDeviceCuid();
            contentValues.put(DownloadColumns.uid.name(), uid);

            contentValues.put(DownloadColumns.operatestatus.name(), "add");
            // With saveOperateTime false, the item's own operateTime is kept. With true, the row
            // is stamped with the current time.
            if (!saveOperateTime)
                contentValues.put(DownloadColumns.operatetime.name(), newBookItem.operateTime);
            else {
                contentValues.put(DownloadColumns.operatetime.name(), System.currentTimeMillis());
            }
            contentValues.put(DownloadColumns.currentcid.name(), newBookItem.currentCid);
            contentValues.put(DownloadColumns.chapterprogress.name(), newBookItem.progress);

            contentValues.put(DownloadColumns.bookneednew.name(), newBookItem.needNew);
            contentValues.put("extra1", newBookItem.remark);
            // insertOrThrow's failures, such as a constraint conflict, are caught below, so the
            // insert fails silently while dirty is already true.
            db.insertOrThrow("searchboxdownload", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This marks the row deleted (booktype 2, "del") rather than removing it. Only rows with
     * booktype 1 and this gid match. The result is false only when an exception is caught, so true
     * does not mean a row changed.
     */
    public static boolean deleteNovel(BookDatabase2 bookDatabase2, SQLiteDatabase db, long gid, boolean timeLessThanSync) {
        bookDatabase2.dirty = true;
        StringBuilder whereClause = new StringBuilder();
        DownloadColumns booktype = DownloadColumns.booktype;
        StringBuilder typeClause = StringBuilders.appendCondition(booktype, whereClause, " = ", 1, " AND ");

        String where = StringBuilders.toWhere(bookDatabase2, StringBuilders.appendName(DownloadColumns.gid, typeClause, "=? "));

        String[] whereArgs = new String[] {
                new StringBuilder().append(gid).toString()
        };
        try {
            // With no cuid, no row is updated here and the gid is handed to BookDataFetcher
            // instead.
            if (TextUtils.isEmpty(NovelUtility.getCuidOrEmpty())) {
                BookDataFetcher.addBookToShelf(gid);
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put(booktype.name(), 2);
                contentValues.put(DownloadColumns.uid.name(), NovelUtility.getDeviceCuid());
                contentValues.put(DownloadColumns.download_id.name(), -1);
                contentValues.put(DownloadColumns.operatestatus.name(), "del");
                // operatetime is written only when a download item exists for the gid.
                // timeLessThanSync stores 0 instead of the current time.
                if (bookDatabase2.getDownloadItem(gid, false) != null) {
                    if (!timeLessThanSync) {
                        contentValues.put(DownloadColumns.operatetime.name(), System.currentTimeMillis());
                    } else {
                        contentValues.put(DownloadColumns.operatetime.name(), 0);
                    }
                }
                db.update("searchboxdownload", contentValues, where, whereArgs);

                if (BookDeadlineManager.getInstance().hasDeadline(gid)) {
                    BookDeadlineManager.getInstance().removeDeadline(gid, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
