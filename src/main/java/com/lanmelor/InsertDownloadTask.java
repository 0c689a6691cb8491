package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/** Inserts the book's shelf row (BookDatabase2.addOrUpdate's insert branch). */
public class InsertDownloadTask extends SqliteTransaction {
    public final BookDatabase2 owner;
    public final OnlineBookInfo info;
    public final boolean notify;

    public InsertDownloadTask(BookDatabase2 owner, OnlineBookInfo info, boolean notify) {
        this.owner = owner;
        this.info = info;
        this.notify = notify;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        BookDatabase2.insertNovel(owner, database, info, notify);
        return true;
    }
}
