package com.lanmelor;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The sync answer of NovelShelfManager.loadShelfBooks when no local book was there yet: after the
 * sync the recent shelf books are read again and handed to the callback (null when there are
 * none or the sync failed), at most limit of them.
 */
public final class ShelfSyncDispatchCallback implements Callback6 {
    public final Context context;
    public final Object callback;
    public final int limit;

    public ShelfSyncDispatchCallback(Context context, Object callback, int limit) {
        this.context = context;
        this.callback = callback;
        this.limit = limit;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList<OnlineBookInfo> recent = BookDatabase2.getInstance().getRecentDownloads(limit);
        if (recent.size() > 0) {
            Collections.sort(recent, NovelShelfManager.sRecencyComparator);
            NovelShelfManager.buildAndNotify(recent, callback, limit);
            return;
        }
        NovelShelfManager.buildAndNotify(null, callback, limit);
    }

    @Override
    public void onFailure() {
        NovelShelfManager.buildAndNotify(null, callback, limit);
    }
}
