package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Inserts one row into a table; succeeds when the row was written.
 */
public class InsertJob extends DbJob {
    public final DbCursorControl control;
    public final String tableName;
    public final ContentValues values;

    public InsertJob(DbCursorControl control, String tableName, ContentValues values) {
        this.control = control;
        this.tableName = tableName;
        this.values = values;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        return database.insert(tableName, null, values) != -1;
    }
}
