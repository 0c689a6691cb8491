package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.app.novel.db.download.DownloadColumns;

/**
 * Marks the rows the where clause matches as removed from the shelf ("del"), stamped with the
 * given operate time (BookDatabase2.removeBooks; its callers pass the current time or 0).
 */
public class UpdateByGidTask extends DbJob {
    public final BookDatabase2 owner;
    public final long operateTime;
    public final String whereClause;
    public final String[] whereArgs;

    public UpdateByGidTask(BookDatabase2 owner, long operateTime, String whereClause, String[] whereArgs) {
        this.owner = owner;
        this.operateTime = operateTime;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        ContentValues values = new ContentValues();
        values.put(DownloadColumns.operatestatus.name(), "del");
        values.put(DownloadColumns.operatetime.name(), operateTime);
        database.update("searchboxdownload", values, whereClause, whereArgs);
        return true;
    }
}
