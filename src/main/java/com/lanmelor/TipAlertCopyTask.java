/*
 * Copies every row of the new_tip_alert table, read through SearchBoxDownloadDao, into the
 * same-named table of the given database inside one transaction. Any exception while copying is
 * printed and swallowed. Without setTransactionSuccessful being reached, endTransaction rolls the
 * inserts back, leaving the target unchanged. The finally block ends the transaction and closes
 * the cursor.
 */
package com.lanmelor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TipAlertCopyTask implements Runnable {
    public final SQLiteDatabase database;

    public TipAlertCopyTask(NovelDbHelper helper, SQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public void run() {
        Cursor cursor = SearchBoxDownloadDao.getInstance().queryTable("new_tip_alert");
        try {
            try {
                if (cursor != null) {
                    database.beginTransaction();
                    long startTime = System.currentTimeMillis();
                    // Column indexes are looked up once, before the row loop.
                    int id = cursor.getColumnIndex("_id");
                    int key = cursor.getColumnIndex("new_tip_alert_key");
                    int status = cursor.getColumnIndex("new_tip_alert_stamp");
                    while (cursor.moveToNext()) {
                        ContentValues values = new ContentValues();
                        values.put("_id", cursor.getInt(id));
                        values.put("new_tip_alert_key", cursor.getString(key));
                        values.put("new_tip_alert_stamp", cursor.getLong(status));
                        // SQLiteDatabase.insert returns -1 on a constraint conflict instead of
                        // throwing, so a clashing _id row is skipped and the transaction still
                        // commits.
                        database.insert("new_tip_alert", null, values);
                    }
                    database.setTransactionSuccessful();
                    long endTime = System.currentTimeMillis();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
            try {
                // Wrapped in its own try so that a failure here still lets the cursor be closed
                // below.
                database.endTransaction();
            } catch (Exception e) {
                e.printStackTrace();
            }
            NovelShelfUtils.closeCursor(cursor);
        }
    }
}
