package com.lanmelor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

/**
 * Copies every row of the searchboxdownload table from BookDatabase2 into db under the same table
 * name, all inside one transaction.
 */
public class OldDataCopyTask implements Runnable {

    public final SQLiteDatabase db;

    public OldDataCopyTask(DatabaseFactory databaseFactory, SQLiteDatabase database) {
        db = database;
    }

    @Override
    public void run() {
        Cursor cursor = BookDatabase2.getInstance().queryTable("searchboxdownload");
        try {
            if (cursor != null) {
                try {
                    db.beginTransaction();
                    while (cursor.moveToNext()) {
                        ContentValues values = new ContentValues();
                        DatabaseUtils.cursorRowToContentValues(cursor, values);
                        db.insert("searchboxdownload", null, values);
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            CursorUtils.closeCursor(cursor);
        }
    }
}
