package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

import app.app.novel.db.download.DownloadColumns;

/** Deletes the book's row by gid (BookDatabase2.removeAsync). */
public class RemoveDownloadTask extends SqliteTransaction {
    public final BookDatabase2 owner;
    public final DownloadInfo info;

    public RemoveDownloadTask(BookDatabase2 owner, DownloadInfo info) {
        this.owner = owner;
        this.info = info;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        database.delete("searchboxdownload", DownloadColumns.gid.name() + "=?",
                new String[]{String.valueOf(info.gid > 0 ? info.gid : info.id)});
        return true;
    }
}
