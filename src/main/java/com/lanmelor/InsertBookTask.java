/*
 * Inserts one online book as a row of the "searchboxdownload" table, inside a transaction supplied
 * by SqliteTransaction. Each column is filled from the OnlineBookInfo given at construction,
 * except a few fixed or generated values: a book type of 2, a download id of -1, the device cuid,
 * the operation status "add" and the current time.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.lanmelor.novel.shelf.data.db.table.BookColumn;

public class InsertBookTask extends SqliteTransaction {
    public final OnlineBookInfo info;

    /**
     * Only info is kept; shelfDB is not stored.
     */
    public InsertBookTask(BookDatabase2 shelfDB, OnlineBookInfo info) {
        this.info = info;
    }

    @Override // com.lanmelor.SqliteTransaction
    public boolean doInTransaction(SQLiteDatabase db) {
        try {
            ContentValues v = new ContentValues();
            v.put(BookColumn.bookauthor.name(), this.info.author);
            v.put(BookColumn.booknewchapter.name(), this.info.newChapter);
            v.put(BookColumn.bookname.name(), this.info.name);
            v.put(BookColumn.bookcoverurl.name(), this.info.coverUrl);
            v.put(BookColumn.gid.name(), Long.valueOf(this.info.gid));
            // The absolute gap between response time and update time, so the order does not
            // matter: response 5000 and update 3000 give 2000, and swapping them also gives 2000.
            v.put(BookColumn.bookneednewtime.name(), Long.valueOf(Math.abs(this.info.responseTime - this.info.updateTime)));
            v.put(BookColumn.bookupdatetime.name(), Long.valueOf(this.info.updateTime));
            v.put(BookColumn.booksrc.name(), this.info.novelSrc);
            v.put(BookColumn.bookreadtime.name(), Long.valueOf(this.info.readTime));
            v.put(BookColumn.bookaccesstime.name(), Long.valueOf(this.info.accessTime));
            v.put(BookColumn.booktype.name(), (Integer) 2);
            v.put(BookColumn.viewprogress.name(), this.info.viewProgress);
            v.put(BookColumn.bookdownloadinfo.name(), this.info.downloadInfo);
            v.put(BookColumn.download_id.name(), Integer.valueOf(-1));
            v.put(BookColumn.bookfree.name(), this.info.bookFree);
            v.put(BookColumn.txtid.name(), this.info.txtId);
            v.put(BookColumn.uid.name(), NovelUtility.getDeviceCuid());
            v.put(BookColumn.operatestatus.name(), "add");
            v.put(BookColumn.currentcid.name(), this.info.currentCid);
            // Operation time is the wall-clock time of this insert, not a value taken from info.
            v.put(BookColumn.operatetime.name(), Long.valueOf(System.currentTimeMillis()));
            v.put(BookColumn.contenttype.name(), Integer.valueOf(this.info.contentType));
            v.put(BookColumn.bookcurrentchapter.name(), this.info.currentChapter);
            // SQLiteDatabase.insert reports a failed insert by returning -1 rather than throwing,
            // and that result is not checked here.
            db.insert("searchboxdownload", null, v);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True is returned in every case, including when an exception was caught and printed
        // above.
        return true;
    }
}
