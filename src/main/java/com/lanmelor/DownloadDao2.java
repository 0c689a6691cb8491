package com.lanmelor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * The crash SDK's store of keys already handled (DatabaseManager): one row per key with the time
 * it was saved. A null database (it could not be opened) stores nothing and holds nothing.
 */
public class DownloadDao2 {
    public static final String TABLE = "timed_text";

    public void insert(SQLiteDatabase db, TimedText item) {
        if (db == null || item == null || item.text == null) {
            return;
        }
        createTable(db);
        ContentValues values = new ContentValues();
        values.put("text", item.text);
        values.put("timestamp", item.timestamp);
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean exists(SQLiteDatabase db, String key) {
        if (db == null || key == null) {
            return false;
        }
        createTable(db);
        Cursor cursor = db.query(TABLE, new String[]{"text"}, "text = ?", new String[]{key}, null, null, null);
        try {
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }

    public void createTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (text TEXT PRIMARY KEY, timestamp INTEGER)");
    }
}
