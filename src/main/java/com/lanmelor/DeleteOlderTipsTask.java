package com.lanmelor;

import android.database.sqlite.SQLiteDatabase;
import android.util.ArrayMap;

import java.util.Iterator;
import java.util.Map;

/**
 * Deletes the tips recorded before the cutoff, from the new_tip_alert table and from the store's
 * cache.
 */
public class DeleteOlderTipsTask extends SqliteTransaction {
    public final NewTipAlertStore store;
    public final String cutoffText;
    public final long cutoff;

    public DeleteOlderTipsTask(NewTipAlertStore store, String cutoffText, long cutoff) {
        this.store = store;
        this.cutoffText = cutoffText;
        this.cutoff = cutoff;
    }

    @Override
    public boolean doInTransaction(SQLiteDatabase database) {
        database.delete("new_tip_alert", "new_tip_alert_stamp < ?", new String[]{cutoffText});
        ArrayMap<String, Long> cache = NewTipAlertStore.getCache(store);
        if (cache != null) {
            Iterator<Map.Entry<String, Long>> it = cache.entrySet().iterator();
            while (it.hasNext()) {
                Long stamp = it.next().getValue();
                if (stamp != null && stamp < cutoff) {
                    it.remove();
                }
            }
        }
        return true;
    }
}
