/*
 * Updates reading progress rows in the searchboxdownload table inside a transaction supplied by
 * SqliteTransaction. The constructor stores the new values and row filter, and doInTransaction
 * writes them.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.lanmelor.novel.shelf.data.db.table.BookColumn;

public class SearchBoxDownloadUpdate extends SqliteTransaction {

    public final String viewProgress;
    public final String viewPosition;
    public final String bookCurrentChapter;
    public final String whereClause;
    public final String[] whereArgs;

    public SearchBoxDownloadUpdate(SearchBoxDownloadDao dao, String viewProgress, String viewPosition, String bookCurrentChapter, String whereClause, String[] whereArgs) {
        this.viewProgress = viewProgress;
        this.viewPosition = viewPosition;
        this.bookCurrentChapter = bookCurrentChapter;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        try {
            ContentValues values = new ContentValues();
            // Empty values are left out of the update, so those columns keep their stored content.
            if (!TextUtils.isEmpty(viewProgress)) {
                values.put(BookColumn.viewprogress.name(), viewProgress);
            }
            if (!TextUtils.isEmpty(viewPosition)) {
                values.put(BookColumn.viewposition.name(), viewPosition);
            }
            if (!TextUtils.isEmpty(bookCurrentChapter)) {
                values.put(BookColumn.bookcurrentchapter.name(), bookCurrentChapter);
            }
            // Every update stamps the current read time and sets is_read to 0, even when no
            // progress value was given.
            values.put(BookColumn.bookreadtime.name(), System.currentTimeMillis());
            values.put(BookColumn.is_read.name(), 0);
            database.update("searchboxdownload", values, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns true whatever happened, because exceptions from the update are caught and only
        // printed.
        return true;
    }
}
