/*
 * Writes one row to the searchboxdownload table from an OnlineBookInfo inside a SqliteTransaction,
 * tagging it with the current user and an "add" operation status.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.app.novel.db.download.DownloadColumns;

public class SearchBoxDownloadInsert extends SqliteTransaction {
    public final OnlineBookInfo info;

    public SearchBoxDownloadInsert(SearchBoxDownloadDao dao, OnlineBookInfo info) {
        this.info = info;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        try {
            ContentValues contentValues = new ContentValues();

            contentValues.put(DownloadColumns.bookauthor.name(), this.info.author);
            contentValues.put(DownloadColumns.booknewchapter.name(), this.info.newChapter);
            contentValues.put(DownloadColumns.bookname.name(), this.info.bookName);
            contentValues.put(DownloadColumns.bookcoverurl.name(), this.info.coverUrl);
            contentValues.put(DownloadColumns.gid.name(), this.info.gid);
            // Stores the absolute gap between response and update times; a response time of 5000
            // with an update time of 3000 gives 2000, as does the reverse order.
            contentValues.put(DownloadColumns.bookneednewtime.name(), (Math.abs(this.info.responseTime - this.info.updateTime)));
            contentValues.put(DownloadColumns.bookupdatetime.name(), this.info.updateTime);
            contentValues.put(DownloadColumns.booksrc.name(), this.info.novelSrc);
            contentValues.put(DownloadColumns.bookreadtime.name(), this.info.readTime);
            contentValues.put(DownloadColumns.bookaccesstime.name(), this.info.accessTime);
            contentValues.put(DownloadColumns.booktype.name(), this.info.bookType);
            contentValues.put(DownloadColumns.viewprogress.name(), this.info.viewProgress);
            contentValues.put(DownloadColumns.bookdownloadinfo.name(), this.info.downloadInfo);
            // Every inserted row gets the fixed download id -1.
            contentValues.put(DownloadColumns.download_id.name(), -1);
            contentValues.put(DownloadColumns.bookfree.name(), this.info.getBookFree());
            contentValues.put(DownloadColumns.txtid.name(), this.info.txtId);
            contentValues.put(DownloadColumns.uid.name(), NovelUtility.getCurrentUid());
            contentValues.put(DownloadColumns.operatestatus.name(), "add");
            contentValues.put(DownloadColumns.operatetime.name(), this.info.operateTime);
            contentValues.put(DownloadColumns.currentcid.name(), this.info.currentCid);
            // chapterprogress takes the same viewProgress value, so the two columns start out
            // equal.
            contentValues.put(DownloadColumns.chapterprogress.name(), this.info.viewProgress);
            // Any exception while filling or inserting is printed and swallowed, and the method
            // returns true in every case, so its result does not show whether the row was written.
            database.insert("searchboxdownload", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
