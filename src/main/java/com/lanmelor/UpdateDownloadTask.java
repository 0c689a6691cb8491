package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/** Puts the book's row (on or off the shelf) back as the given type (BookDatabase2.addOrUpdate's update branch). */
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
        BookDatabase2.updateToOnline(owner, database, info, bookType);
        return true;
    }
}
