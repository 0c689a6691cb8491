/*
 * Wraps a single download-info insert as a SqliteTransaction step. The database passed to
 * doInTransaction goes straight to the book manager's insert, and the boolean result tells the
 * caller whether that insert finished without throwing.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

public class AddToShelfTransaction extends SqliteTransaction {

    public final BookDatabase2 bookManager;
    public final DownloadInfo downloadInfo;

    public AddToShelfTransaction(BookDatabase2 bookManager, DownloadInfo downloadInfo) {
        super();
        this.bookManager = bookManager;
        this.downloadInfo = downloadInfo;
    }

    /**
     * Returns false when the insert throws; the exception is printed.
     */
    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        try {
            bookManager.insertDownloadInfo(database, downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
