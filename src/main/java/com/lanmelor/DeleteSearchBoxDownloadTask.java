/*
 * A database job that deletes rows from the searchboxdownload table that match a stored where
 * clause and its arguments, and reports the outcome as a boolean.
 */
package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;

public class DeleteSearchBoxDownloadTask extends DbJob{

    public final String whereClause;
    public final String[] whereArgs;

    public DeleteSearchBoxDownloadTask(BookDatabase2 db, String whereClause,
                                       String[] whereArgs) {
        this.whereClause = whereClause;
        this.whereArgs = whereArgs;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase db) {
        boolean success = false;
        try {
            // Any exception is printed and gives false; the number of deleted rows is not used.
            db.delete("searchboxdownload", whereClause,
                    whereArgs);
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }
}
