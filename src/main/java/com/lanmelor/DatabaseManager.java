/*
 * Lazily opens a writable SQLite database and a DownloadDao2 store behind a process-wide
 * singleton, then forwards TimedText saves and key lookups to that store. Each data method calls
 * ensureInitialized first, so callers need no separate setup call.
 */
package com.lanmelor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {
    public static volatile DatabaseManager instance;
    public DownloadDao2 store;

    public SQLiteDatabase database;

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                // The second null check inside the lock stops two threads that both saw null from
                // creating two instances.
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }

        return instance;
    }

    public final void ensureInitialized() {
        if (this.store == null) {
            this.initialize(CrashInit.getContext());
        }

    }

    public synchronized void initialize(Context context) {
        try {
            database = new com.apm.insight.e.b(context).getWritableDatabase();
        } catch (Throwable e) {
            NpthLogger.logError(e);
        }

        // The store is created even when opening the database failed, so ensureInitialized never
        // retries and the store receives whatever database holds.
        this.store = new DownloadDao2();
    }


    public synchronized void save(TimedText item) {
        this.ensureInitialized();
        if (this.store != null) {
            this.store.insert(this.database, item);
        }

    }


    public synchronized boolean exists(String key) {
        this.ensureInitialized();
        return this.store != null && this.store.exists(this.database, key);
    }
}
