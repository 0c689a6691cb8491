/*
 * Keeps a record of which tip keys have been shown, backed by the new_tip_alert table and an
 * in-memory key-to-timestamp map. Reads go through loadCache, which fills the map from the
 * database only while it is empty. Inserts and pruning of old rows are queued as tasks on the
 * store's executor, so they run after the calling method returns.
 */
package com.lanmelor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NewTipAlertStore extends DbExecutorBase {
    public static final boolean DEBUG = AppEnvironment.isDebug;
    public static volatile NewTipAlertStore sInstance;
    public ArrayMap<String, Long> tipCache = new ArrayMap<>();

    /**
     * Answers from the cached map, then queues deletion of rows older than the cutoff; that
     * deletion runs asynchronously and does not change the answer returned here.
     */
    public boolean isTipShown(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        boolean contains = loadCache().keySet().contains(key);
        // entries older than 30 days
        long cutoff = System.currentTimeMillis() - 2592000000L;
        String valueOf = String.valueOf(cutoff);
        executor.execute(new DatabaseWriteTask(this, new DeleteOlderTipsTask(this, valueOf, cutoff), null));
        return contains;
    }

    public void recordTip(String key) {
        if (TextUtils.isEmpty(key)) {
            if (DEBUG) {
                Log.e("NewTipAlertControl", "the key to insert is empty");
            }
            return;
        }
        executor.execute(new DatabaseWriteTask(this, new InsertTipTask(this, key), null));
    }

    public NewTipAlertStore(Executor executor, SQLiteOpenHelper sQLiteOpenHelper) {
        super(AppEnvironment.getContext(), executor, sQLiteOpenHelper);
    }

    /**
     * Exposes the live map itself, so callers that change it change what isTipShown sees.
     */
    public static ArrayMap getCache(NewTipAlertStore newTipAlertStore) {
        return newTipAlertStore.tipCache;
    }

    /**
     * Lazily builds the single store on a single-thread executor, so queued inserts and deletions
     * run one at a time in submission order.
     */
    public static synchronized NewTipAlertStore getInstance() {
        if (sInstance == null) {
            DatabaseFactory instance = DatabaseFactory.getInstance(AppEnvironment.getContext(), "SearchBoxNovel.db", Defaults.defaultValue);
            NewTipAlertStore newTipAlertStore = new NewTipAlertStore(Executors.newSingleThreadExecutor(Executors.defaultThreadFactory()), instance);
            sInstance = newTipAlertStore;
        }
        return sInstance;
    }

    /**
     * Reads every row into tipCache inside a transaction on the readable database, mapping
     * new_tip_alert_key to new_tip_alert_stamp.
     */
    public final ArrayMap<String, Long> loadCache() {
        // A non-empty map is returned as is, so the table is read again only after the map becomes
        // empty.
        if (tipCache == null || tipCache.size() <= 0) {
            StringBuilder builder = new StringBuilder("select * from ");
            builder.append("new_tip_alert");
            SQLiteDatabase sQLiteDatabase = null;
            Cursor rawQuery = null;
            try {
                sQLiteDatabase = helper.getReadableDatabase();
                sQLiteDatabase.beginTransaction();
                rawQuery = sQLiteDatabase.rawQuery(builder.toString(), null);
                if (rawQuery != null && rawQuery.moveToFirst()) {
                    int columnIndexOrThrow = rawQuery.getColumnIndexOrThrow("new_tip_alert_key");
                    int columnIndexOrThrow2 = rawQuery.getColumnIndexOrThrow("new_tip_alert_stamp");
                    do {
                        String string = rawQuery.getString(columnIndexOrThrow);
                        long j = rawQuery.getLong(columnIndexOrThrow2);
                        if (tipCache != null) {
                            tipCache.put(string, j);
                        }
                    } while (rawQuery.moveToNext());
                }
                sQLiteDatabase.setTransactionSuccessful();
            } catch (SQLiteFullException e) {
                if (DEBUG) {
                    e.printStackTrace();
                }
            } finally {
                // The cursor is closed and the transaction ended on every path; the transaction
                // commits only if setTransactionSuccessful was reached.
                NovelShelfUtils.closeCursor(rawQuery);
                if (sQLiteDatabase != null) {
                    sQLiteDatabase.endTransaction();
                }
            }
        }
        return tipCache;
    }
}
