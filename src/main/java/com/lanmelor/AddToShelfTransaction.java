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
     * Always returns true, even when the insert throws; the exception is only printed.
     */
    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        try {
            bookManager.insertDownloadInfo(database, downloadInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
