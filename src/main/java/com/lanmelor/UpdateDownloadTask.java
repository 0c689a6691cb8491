package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/** Rewrites an existing download row of the book (BookDatabase2.addOrUpdate's update branch). */
public class UpdateDownloadTask extends SqliteTransaction {
    public final BookDatabase2 owner;
    public final OnlineBookInfo info;
    public final int bookType;

    public UpdateDownloadTask(BookDatabase2 owner, OnlineBookInfo info, int bookType) {
        this.owner = owner;
        this.info = info;
        this.bookType = bookType;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        info.type = bookType;
        BookDatabase2.upsertDownload(owner, database, info);
        return true;
    }
}
