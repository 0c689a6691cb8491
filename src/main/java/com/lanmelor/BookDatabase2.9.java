package com.lanmelor;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import reader.reader.data.book.db.BookColumn;

public class BookDatabase2 {
    public static BookDatabase2 instance;

    public BookDatabase bookDatabase;

    public SQLiteOpenHelper dbHelper;

    public List<Cursor> cursors = new ArrayList<>();
    public boolean dirty = false;

    public final Cursor queryWithWhere(String selection, String[] selectionArgs) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            // An empty selection falls back to the default filter
            if (TextUtils.isEmpty(selection)) {
                selection = getDefaultWhereClause();
            } else {
                // The extra clause is appended with no space or AND, so it must supply its own
                // leading separator or be empty.
                selection = selection + getExtraWhereClause();
            }
            // The cursor is returned after its transaction has ended, and the caller must close
            // it. The method returns null after an SQLException.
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

    public void syncDownloads(List<DownloadInfo> added, List<Long> removed, List<DownloadInfo> read) {
        this.dirty = true;
        // The task runs only if at least one list is non-empty, but dirty is set either way.
        if (!((added == null || added.isEmpty()) && (removed == null || removed.isEmpty()) && (read == null || read.isEmpty()))) {
            runTransaction(new SyncTask(this, added, removed, read), null);
        }
    }

    public void saveAsync(DownloadInfo downloadInfo) {
        this.dirty = true;
        runTransaction(new SaveTask(this, downloadInfo), new SaveCallback(this));
    }

    public void removeAsync(DownloadInfo downloadInfo) {
        runTransaction(new RemoveTask(this, downloadInfo), new RemoveCallback(this));
    }

    public void saveDownload(int type, String uid, String localPath, String title, long gid, int state, float progress, String localName) {
        this.dirty = true;
        StringBuilder builder = new StringBuilder();
        StringBuilder condition = SqlBuilder.appendClause(BookColumn.booktype, builder, " = ", 1, " AND ");
        // The update is limited to rows with booktype 1 and the given gid.
        String whereClause = SqlBuilder.buildWhere(this, SqlBuilder.appendColumn(BookColumn.gid, condition, "=? "));
        String[] whereArgs = {String.valueOf(gid)};
        runTransaction(new UpdateTask(this, uid, localPath, title, progress, localName, gid, whereClause, whereArgs), null);
    }

    public void updateReadTime(long gid) {
        this.dirty = true;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        String[] whereArgs = new String[]{String.valueOf(gid)};
        ContentValues contentValues = new ContentValues();
        // Stores wall-clock milliseconds, which getLatestRead sorts by. This update matches every
        // row with the gid and skips the extra where clause.
        contentValues.put(BookColumn.bookreadtime.name(), Long.valueOf(System.currentTimeMillis()));
        writableDatabase.update("searchboxdownload", contentValues, BookColumn.gid.name() + "=? ", whereArgs);
    }

    public BookInfo2 findByTxtId(String txtId) {
        List<BookInfo2> readBookList = readBookList(BookColumn.txtid.name() + " = ? ", new String[]{txtId});
        // Returns only the first match, or null when no row has this txtId.
        return readBookList.size() > 0 ? (BookInfo2) readBookList.get(0) : null;
    }

    public BookListItem getLatestRead() {
        BookListItem bookListItem = null;
        Cursor rawQuery = null;
        try {
            SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("select * from searchboxdownload where ").append(BookColumn.uid.name()).append(" = ? and ");
            // Only rows for the current device cuid with a non-zero read time qualify. The newest
            // one wins, and a read time of 0 means the book was never opened.
            rawQuery = readableDatabase.rawQuery(stringBuilder.append(BookColumn.bookreadtime.name()).append(" != 0 order by ").append(BookColumn.bookreadtime.name()).append(" desc limit 1").toString(), new String[]{UserSession.getDeviceCuid()});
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
        // The result is null when no row qualifies or an SQLException occurs. The cursor is closed
        // in every case.
        return bookListItem;
    }

    /**
     * Every exception is caught and printed, so a failed update is invisible to callers.
     */
    public void setBookNeedNew(long gid, int needNew) {
        try {
            this.dirty = true;
            String whereClause = BookColumn.gid.name() + "=? " + getExtraWhereClause();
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
            // Only a negative booktype is raised by 100, so -100 becomes 0 and -99 becomes 1,
            // while a type of 0 or more is left alone. A null gid is appended as the text null,
            // and "= null" matches no row.
            writableDatabase.execSQL(new StringBuffer().append("UPDATE ").append("searchboxdownload").append(" SET ").append(BookColumn.booktype).append(" = ").append(BookColumn.booktype).append(" + ").append(100).append(" WHERE ").append(BookColumn.booktype).append(" < 0 AND ").append(BookColumn.gid).append(" = ").append(gid).toString());
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void removeFiles(boolean deleteFiles, long... ids) {
        this.dirty = true;
        Cursor cursor = null;
        try {
            // A null or empty id list deletes nothing, though dirty has already been set.
            if (ids != null && ids.length != 0) {
                // File paths are collected before the rows are deleted
                List arrayList = new ArrayList();
                if (deleteFiles) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("(");
                    // One placeholder per id, so two ids build "(_id = ? OR _id = ? )" with one
                    // matching argument for each.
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
                    cursor = AppContextHolder2.getContext().getContentResolver().query(BookProvider.CONTENT_URI, new String[]{"_data"}, stringBuilder.toString(), selectionArgs, null);
                    if (cursor != null) {
                        cursor.moveToFirst();
                        while (!cursor.isAfterLast()) {
                            arrayList.add(cursor.getString(cursor.getInt(cursor.getColumnIndex("_data"))));
                            cursor.moveToNext();
                        }
                    }
                }
                // Rows are deleted even when deleteFiles is false. Files go only after this call,
                // so if it throws, no file is removed and the finally block still closes the
                // cursor.
                this.bookDatabase.deleteByIds(ids);
                if (deleteFiles) {
                    int i3 = 0;
                    while (i3 < arrayList.size()) {
                        String path = (String) arrayList.get(i3);
                        // Null paths and files that no longer exist are skipped, so the delete
                        // loop does not fail on rows without a file.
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

    public Cursor queryValidDownloads() {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            // Rows with gid 0 or -1 are left out of the result.
            stringBuilder.append("select * from searchboxdownload where ").append(BookColumn.gid.name()).append(" > 0 or ").append(BookColumn.gid.name()).append(" < -1");
            cursor = database.rawQuery(stringBuilder.append(getExtraWhereClause()).toString(), null);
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

    public final Cursor queryBooks2() {
        Cursor cursor = null;
        SQLiteDatabase database = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("select * from searchboxdownload where ").append(BookColumn.booktype.name()).append(" = ?");
            // Lists only rows with booktype 1.
            cursor = database.rawQuery(stringBuilder.append(getExtraWhereClause()).toString(), new String[]{String.valueOf(1)});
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

    public Cursor queryByGid(long gid) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            cursor = database.query("searchboxdownload", null, BookColumn.gid.name() + " = ?" + getExtraWhereClause(), new String[]{String.valueOf(gid)}, null, null, null);
            // Each cursor returned is also kept in cursors. It is added only after the query
            // succeeds, so null is never added.
            cursors.add(cursor);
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

    public final Cursor queryBookByDownloadId(long downloadId) {
        SQLiteDatabase database = null;
        Cursor cursor = null;
        try {
            database = this.dbHelper.getReadableDatabase();
            database.beginTransaction();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(BookColumn.download_id.name()).append(" = ? ");
            // Matches only rows with a non-negative download_id and a booktype of 0 or 1. The
            // finally block still ends the transaction before the cursor reaches the caller, and
            // the method returns null after an SQLException.
            cursor = database.query("searchboxdownload", null, stringBuilder.append("AND ").append(BookColumn.download_id.name()).append(" >=0 ").append(" AND (").append(BookColumn.booktype.name()).append(" = ").append(1).append(" OR ").append(BookColumn.booktype.name()).append(" = ").append(0).append(")").append(getExtraWhereClause()).toString(), new String[]{String.valueOf(downloadId)}, null, null, null);
            database.setTransactionSuccessful();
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

    public Cursor queryByGidAndType(long gid) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            // Restricted to booktype 1 or 2. No transaction is opened here, and any exception
            // yields null.
            stringBuilder.append("select * from searchboxdownload where ").append(BookColumn.gid.name()).append(" = ? and ").append(BookColumn.booktype.name()).append(" in (").append(1).append(",").append(2).append(")");
            return this.dbHelper.getReadableDatabase()
                    .rawQuery(stringBuilder.append(getExtraWhereClause()).toString(), new String[]{String.valueOf(gid)});
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        } catch (Exception e2) {
            return null;
        }
    }
}
