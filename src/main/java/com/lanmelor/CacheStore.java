/*
 * Keeps one process-wide database and DAO for cache records. getInstance lazily creates the single
 * store, and init must run before put or delete do anything. Both writes lock the store, so they
 * never overlap.
 */
package com.lanmelor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class CacheStore {
    public CacheDao dao;
    public SQLiteDatabase database;
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * instance.
     */
    public volatile static CacheStore instance;

    /**
     * get  instance
     */
    public static CacheStore getInstance() {
        if (instance == null) {
            synchronized (CacheStore.class) {
                // Checked again under the class lock so two threads racing past the first check
                // create only one store.
                if (instance == null) instance = new CacheStore();
            }
        }
        return instance;
    }

    /**
     * create dao   and database
     */
    public void init(Context context) {
        try {
            database = new com.bytedance.dq.d.d.d(context).getWritableDatabase();
        } catch (Throwable e) {
            // The failure is logged and swallowed; dao is still created below, so later calls go
            // ahead with whatever database holds.
            NpthLogger.logWarning(e);
        }
        dao = new CacheDao();
    }

    /**
     * insert record
     */
    public synchronized void put(CacheRecord record) {
        // Before init, dao is null and the record is dropped silently.
        if (dao != null) dao.insert(database, record);
    }

    /**
     * delete record
     */
    public synchronized boolean delete(String name) {
        // Returns false without touching storage when init has not run.
        if (dao != null) return dao.delete(database, name);
        return false;
    }
}
