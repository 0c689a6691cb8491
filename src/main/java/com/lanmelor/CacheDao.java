package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

/**
 * The cache table of CacheStore: one row per cached name.
 */
public class CacheDao extends SqlTable<CacheRecord> {
    public static final String TABLE_NAME = "cache_record";
    public static final String COLUMN_NAME = "name";

    public CacheDao() {
        super(TABLE_NAME);
    }

    @Override
    public ContentValues toContentValues(CacheRecord record) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, record.name);
        return values;
    }

    @Override
    public HashMap<String, String> getColumns() {
        HashMap<String, String> columns = new HashMap<>();
        columns.put(COLUMN_NAME, "TEXT");
        return columns;
    }

    /** Deletes the rows of that name; true when there was one. */
    public boolean delete(SQLiteDatabase db, String name) {
        if (db == null || name == null) return false;
        try {
            return db.delete(tableName, COLUMN_NAME + "=?", new String[]{name}) > 0;
        } catch (Exception e) {
            NpthLogger.logWarning(e);
            return false;
        }
    }
}
