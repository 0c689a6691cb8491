package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/** Deletes one book from the shelf tables (BookDatabase2.markDeleted). */
public class DeleteDownloadTask extends SqliteTransaction {
    public final BookDatabase2 owner;
    public final long gid;
    public final boolean removeSource;

    public DeleteDownloadTask(BookDatabase2 owner, long gid, boolean removeSource) {
        this.owner = owner;
        this.gid = gid;
        this.removeSource = removeSource;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        return BookDatabase2.deleteNovel(owner, database, gid, removeSource);
    }
}
