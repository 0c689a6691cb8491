package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

/** Deletes the searchboxdownload rows the where clause matches (BookDatabase2.removeByGids, deleteByTxtId). */
public class SqlTask extends SqliteTransaction {
    public final BookDatabase2 owner;
    public final String whereClause;
    public final String[] whereArgs;

    public SqlTask(BookDatabase2 owner, String whereClause, String[] whereArgs) {
        this.owner = owner;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        database.delete("searchboxdownload", whereClause, whereArgs);
        return true;
    }
}
