/*
 * Runnable that asks the adapter to redraw the row holding its bottom loading item, whose position
 * is found with indexOf on its items list.
 */
package com.lanmelor;

import app.reader.list.LiteReaderRcvAdapter;

public class AdapterRefreshTask implements Runnable {
    public final LiteReaderRcvAdapter adapter;

    public AdapterRefreshTask(LiteReaderRcvAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(adapter.items.indexOf(adapter.bottomLoadingItem));
    }
}
