package com.apm.insight.e;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for the APM Insight crash SDK (not served by any registry): its database helper, one
 * SQLite file in the app's database directory. The stores that use it create their own tables.
 */
public class b extends SQLiteOpenHelper {
    public static final String DB_NAME = "npth_crash.db";

    public b(Context context) {
        super(context, DB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
