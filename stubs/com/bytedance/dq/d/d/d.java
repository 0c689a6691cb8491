package com.bytedance.dq.d.d;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanmelor.CacheDao;

/**
 * Stand-in for the ByteDance crash SDK's database helper (outside code, obfuscated name as its
 * caller CacheStore writes it): opens the SDK's database and creates its cache table.
 */
public class d extends SQLiteOpenHelper {
    public d(Context context) {
        super(context, "npth_cache.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new CacheDao().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
