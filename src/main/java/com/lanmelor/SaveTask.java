package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/** Writes the book's row, inserting it when it is not stored yet (BookDatabase2.saveAsync). */
public class SaveTask extends SqliteTransaction {
    public final BookDatabase2 owner;
    public final DownloadInfo info;

    public SaveTask(BookDatabase2 owner, DownloadInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        owner.upsertDownloadInfo(database, info);
        return true;
    }
}
