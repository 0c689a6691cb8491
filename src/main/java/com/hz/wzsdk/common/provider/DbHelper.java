/*
 * SQLite helper for the provider's database, which has one "notification" table with an
 * autoincrement _id plus notifyId, channelId and notifyTime columns. Moving to any higher version
 * drops the table and recreates it, which discards all rows.
 */
package com.hz.wzsdk.common.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbHelper extends SQLiteOpenHelper {

    public static final String DB_NAME = "wz_common_provider.db";
    public static final String TABLE_NAME = "notification";
    public static final int DB_VERSION = 1;

    public DbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLite maps the declared type "Long" to NUMERIC affinity, because the name does not
        // contain "INT".
        String sql = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, notifyId TEXT,channelId TEXT, notifyTime Long)";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("drop table if exists " + TABLE_NAME);
        onCreate(db);
    }
}
