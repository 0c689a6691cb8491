/*
 * Replaces an adapter's contents on whatever thread runs it: it empties the current list, reports
 * the removed range, then passes the new list to setItems.
 */
package com.lanmelor;

import java.util.List;

import app.reader.list.LiteReaderRcvAdapter;

public class ListRefreshTask implements Runnable {
    public final LiteReaderRcvAdapter adapter;
    public final List items;

    public ListRefreshTask(LiteReaderRcvAdapter adapter, List items) {
        this.adapter = adapter;
        this.items = items;
    }

    @Override
    public void run() {
        // With no current list nothing is cleared and the new items are not applied either.
        if (adapter.items == null) return;
        int itemCount = adapter.items.size();
        adapter.items.clear();
        adapter.notifyItemRangeRemoved(0, itemCount);
        adapter.setItems(items);
    }


}
