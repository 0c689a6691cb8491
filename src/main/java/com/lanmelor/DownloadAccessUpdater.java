/*
 * Database transaction step that stamps the book access time on the searchboxdownload rows matched
 * by the stored where clause. It also sets their is_read column to 0. The caller's transaction
 * runner supplies the database and invokes doInTransaction.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.app.novel.db.download.DownloadColumns;

public class DownloadAccessUpdater extends SqliteTransaction {
    public final long accessTime;
    public final String whereClause;
    public final String[] whereArgs;

    public DownloadAccessUpdater(
            SearchBoxDownloadDao searchBoxDownloadDao,
            long accessTime, String whereClause, String[] whereArgs) {
        this.accessTime = accessTime;
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DownloadColumns.bookaccesstime.name(), Long.valueOf(this.accessTime));
            // Each matched row gets is_read set to 0 in the same update as the access time.
            contentValues.put(DownloadColumns.is_read.name(), 0);
            // With a null whereClause, SQLite updates every row in the table.
            database.update("searchboxdownload", contentValues, this.whereClause, this.whereArgs);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }
}
