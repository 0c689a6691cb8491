package com.lanmelor;

import android.os.Message;

import com.baidu.searchbox.discovery.novel.tab.NovelBookShelfTab;

/**
 * The shelf request's answer for the shelf tab: the shelf data (or SyncShelfTask's answer as shelf
 * data) goes to the tab's message handler as message 1 (no forced update); a failure or no data as
 * message 2 (the failed-refresh tip).
 */
public class ShelfLoadCallback implements Callback6<ShelfData> {
    public final NovelBookShelfTab tab;

    public ShelfLoadCallback(NovelBookShelfTab tab) {
        this.tab = tab;
    }

    @Override
    public void onSuccess(Object result) {
        if (result instanceof ShelfGetResult) {
            // SyncShelfTask's answer (no cuid): its synced books and presets are the shelf data's.
            ShelfData data = new ShelfData();
            data.books = (java.util.List<OnlineBookInfo>) ((ShelfGetResult) result).syncList;
            data.presetBooks = ((ShelfGetResult) result).presetList;
            result = data;
        }
        if (!(result instanceof ShelfData)) {
            onFailure();
            return;
        }
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        msg.arg1 = 0;
        NovelBookShelfTab.getMessageHandler(tab).sendMessage(msg);
    }

    @Override
    public void onFailure() {
        NovelBookShelfTab.getMessageHandler(tab).obtainMessage(2).sendToTarget();
    }
}
