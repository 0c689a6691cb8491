package com.lanmelor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.util.ArrayMap;

/**
 * Records a tip as shown now, in the new_tip_alert table and in the store's cache.
 */
public class InsertTipTask extends SqliteTransaction {
    public final NewTipAlertStore store;
    public final String key;

    public InsertTipTask(NewTipAlertStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        long now = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put("new_tip_alert_key", key);
        values.put("new_tip_alert_stamp", now);
        if (database.insert("new_tip_alert", null, values) < 0) {
            return false;
        }
        ArrayMap<String, Long> cache = NewTipAlertStore.getCache(store);
        if (cache != null) {
            cache.put(key, now);
        }
        return true;
    }
}
