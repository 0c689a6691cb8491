package com.lanmelor;

import java.util.List;

import app.reader.list.LiteReaderRcvAdapter;
import reader.model.PageItem;

/**
 * Replaces the lite reader's pages with a new list and redraws the list (posted to the UI thread).
 */
public class SetItemsTask implements Runnable {
    public final LiteReaderRcvAdapter adapter;
    public final List<PageItem> pageItems;

    public SetItemsTask(LiteReaderRcvAdapter adapter, List<PageItem> pageItems) {
        this.adapter = adapter;
        this.pageItems = pageItems;
    }

    @Override
    public void run() {
        adapter.items.clear();
        adapter.items.addAll(pageItems);
        adapter.notifyDataSetChanged();
    }
}
