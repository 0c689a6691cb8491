/*
 * Updates rows of the searchboxdownload table from a LocalBook inside a SqliteTransaction,
 * matching rows by the where clause and arguments given to the constructor.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.app.novel.db.download.DownloadColumns;

public class SearchBoxDownloadUpdater extends SqliteTransaction {
    public final SearchBoxDownloadDao dao;
    public final LocalBook book;
    public final int bookType;
    public final String whereClause;
    public final String[] whereArgs;

    public SearchBoxDownloadUpdater(SearchBoxDownloadDao searchBoxDownloadDao, LocalBook localBook, int booktype, String whereClause, String[] whereArgs) {
        this.dao = searchBoxDownloadDao;
        this.book = localBook;
        this.bookType = booktype;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase db) {
        try {
            ContentValues values;
            // OnlineBookInfo books get their column values from the online helper. The puts below
            // run afterwards, so they replace any same-named columns set here.
            if (this.book instanceof OnlineBookInfo) {
                values = SearchBoxDownloadDao.onlineBookValues(dao, (OnlineBookInfo) this.book);
            } else {
                values = SearchBoxDownloadDao.bookValues(dao, this.book);
            }
            // A bookType of -1 leaves the booktype column out of the update, keeping the stored
            // value.
            if (this.bookType != -1) {
                values.put(DownloadColumns.booktype.name(), this.bookType);
            }
            if (!TextUtils.isEmpty(this.book.downloadInfo)) {
                values.put(DownloadColumns.bookdownloadinfo.name(), this.book.downloadInfo);
            }
            // The affected row count is ignored, so true is returned even when no row matches; any
            // exception is printed and reported as false.
            db.update("searchboxdownload", values, this.whereClause, this.whereArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
